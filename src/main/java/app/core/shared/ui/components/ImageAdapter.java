package app.core.shared.ui.components;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.adintercept.R;

/** The feedback page's picked images in a row, followed by a cell that asks for one more. */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public final List<Bitmap> items = new ArrayList<>();
    public final OnAddClickListener listener;

    public ImageAdapter(OnAddClickListener listener) {
        this.listener = listener;
    }

    public final void addBitmap(Bitmap bitmap) {
        items.add(bitmap);
        notifyDataSetChanged();
    }

    public final List<Bitmap> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (parent.getResources().getDisplayMetrics().density * 64);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        if (position < items.size()) {
            view.setImageBitmap(items.get(position));
            view.setOnClickListener(null);
        } else {
            view.setImageResource(R.drawable.bg_submit_disabled);
            view.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    public interface OnAddClickListener {
        void onClick(int position);
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
