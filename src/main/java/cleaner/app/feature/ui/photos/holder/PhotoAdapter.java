/*
 * Feeds a list of MediaItem to a RecyclerView, showing every row either as a grid cell or as a
 * detail row according to one adapter-wide view type. It passes its listener to each holder it
 * creates.
 */
package cleaner.app.feature.ui.photos.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;

import trade.cleanup.matrices.photocleaning.R;

public final class PhotoAdapter extends RecyclerView.Adapter<BaseItemHolder> {

    public final BaseItemHolder.ItemListener listener;

    public PhotoAdapter(BaseItemHolder.ItemListener listener) {
        this.listener = listener;
        // Starts in grid mode (type 1) with an empty list.
        this.viewType = 1;
        this.items = new ArrayList<>();
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same adapter-wide type.
        return getType();
    }

    public final int getType() {
        return viewType;
    }

    public final void setItems(ArrayList<MediaItem> list) {
        // Stores the reference as given, without notifying the RecyclerView.
        this.items = list;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the grid layout; any other value falls through to the detail layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_grid, parent, false);

            return new GridItemHolder(view, listener);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_detail, parent, false);

        return new DetailItemHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // An empty list binds nothing.
        if (items.size() == 0) return;

        MediaItem item = items.get(position);

        holder.bind(item);
    }

    public int viewType;

    public ArrayList<MediaItem> items;
}
