/*
 * RecyclerView adapter that lists strings and marks one row at a time as selected, with a checked
 * state, bold text and a visible icon. selectedPosition and previousPosition both start at 0, so
 * the first row begins selected. A click updates selectedPosition and rebinds only the old and new
 * rows, and getSelectedItem reads the current selection.
 */
package app.core.shared.ui.components;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import trade.cleanup.matrices.adintercept.R;

public final class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.ItemViewHolder> {
    public final String[] items;

    public int selectedPosition;

    public int previousPosition;

    public SingleChoiceAdapter(String[] items) {
        this.items = items;
    }

    public final String getSelectedItem() {
        // Throws for an empty items array, because selectedPosition defaults to 0.
        return items[selectedPosition];
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layoutRes2131493256, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.getLabel().setText(items[position]);
        // Both branches set every styled property because recycled holders may still carry another
        // row's state.
        if (selectedPosition == position) {
            holder.getLabel().setChecked(true);
            holder.getLabel().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.getCheckIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getLabel().setChecked(false);
            holder.getLabel().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.getCheckIcon().setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            // Uses the holder's position at click time rather than the bound position, which can
            // be stale after items move.
            selectedPosition = holder.getAdapterPosition();
            // Clicking the row that is already selected does nothing. Otherwise both rows are
            // rebound so the old one loses the styling and the new one gains it.
            if (previousPosition != selectedPosition) {
                notifyItemChanged(previousPosition);
                notifyItemChanged(selectedPosition);
                previousPosition = selectedPosition;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView label;

        public final ImageView checkIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every bind.
            label = itemView.findViewById(R.id.idRes2131298454);
            checkIcon = itemView.findViewById(R.id.idRes2131296986);
        }

        public final CheckedTextView getLabel() {
            return label;
        }

        public final ImageView getCheckIcon() {
            return checkIcon;
        }
    }
}
