/*
 * Binds each BeaconDevice group into one RecyclerListBinding row. The row shows a nested
 * five-column grid of at most five thumbnails via ThumbnailAdapter, the localized group name, the
 * item count and the formatted total size. A row click goes through the static onItemClick helper
 * to whatever listener the base adapter holds.
 */
package cleaner.app.main.files.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import app.core.base.feature.util.ByteSizeFormatter;
import app.core.base.feature.util.LocalizedStrings;
import cleaner.app.core.ui.databinding.RecyclerListBinding;
import cleaner.app.main.files.base.BaseBindingAdapter;
import cleaner.app.main.files.base.BindingViewHolder;

import java.util.ArrayList;

import trade.cleanup.matrices.qqcleaning.R;

public final class ItemGroupAdapter extends BaseBindingAdapter<BeaconDevice, BindingViewHolder<ViewBinding>> {
    public Context context;

    /**
     * When no listener is set, the click does nothing. Otherwise the listener gets the holder and
     * the position captured at bind time.
     */
    public static final void onItemClick(ItemGroupAdapter adapter, BindingViewHolder holder, int position, View view) {
        BaseBindingAdapter.OnItemClickListener2 listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    public ItemGroupAdapter(Context context) {
        super(context);
        // Used for the grid layout manager, ThumbnailAdapter and the count string, while title
        // resolution uses the base getContext().
        this.context = context;
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(RecyclerListBinding.inflate(getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindItem(final BindingViewHolder<ViewBinding> holder, final int position) {
        RecyclerListBinding binding = (RecyclerListBinding) holder.getBinding();
        BeaconDevice item = getItem(position);

        // Count every item of the group but keep at most five as thumbnails
        ArrayList thumbnails = new ArrayList();
        // A null group or a null item list counts as empty, so the row shows zero items and an
        // empty grid.
        ArrayList items = item != null ? item.getItems() : null;
        if (items == null) {
            items = new ArrayList();
        }
        // After the loop, index is the full item count. For example, a group of 8 items leaves
        // index at 8 while thumbnails holds the first 5.
        int index = 0;
        for (Object element : (Iterable) items) {
            int nextIndex = index + 1;
            MediaItem mediaItem = (MediaItem) element;
            if (thumbnails.size() < 5) {
                thumbnails.add(mediaItem);
            }
            index = nextIndex;
        }

        // A new layout manager and adapter are made on every bind, so a recycled row never shows
        // the previous group's thumbnails.
        binding.list.setLayoutManager(new GridLayoutManager(this.context, 5));

        BaseBindingAdapter adapter = new ThumbnailAdapter(this.context);
        adapter.updateItems(thumbnails);
        binding.list.setAdapter(adapter);

        String name = item != null ? item.getName() : null;
        // A null name clears the title; otherwise the name goes through LocalizedStrings.resolver.
        binding.title.setText(name != null
                ? LocalizedStrings.resolver.resolve(getContext(), name)
                : null);

        // Shows the full count, not the number of thumbnails.
        binding.description.setText(this.context.getString(R.string.item_count, index));
        // A null group shows the size formatted from 0 bytes.
        binding.summary.setText(ByteSizeFormatter.INSTANCE.formatSize(item != null ? item.getSize() : 0L));

        // The click listener is replaced on each bind, so it always refers to the current holder
        // and position.
        binding.getRoot().setOnClickListener(view -> onItemClick(this, holder, position, view));
    }
}
