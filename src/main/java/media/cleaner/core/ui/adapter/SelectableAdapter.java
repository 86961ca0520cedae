/*
 * Binds media items into selectable rows, keeping selection in two places: each item's own
 * selected flag and a shared insertion-ordered set. A click on the select icon flips the flag,
 * brings the set in line, tells the listener and redraws the icon. A click on the delete icon
 * hands the item and its current position to the listener. Each bind also brings the set in line
 * with the item's flag.
 */
package media.cleaner.core.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cleaner.sdk.model.MediaItem;

import video.cleanup.app.media.util.FileSizeFormatter;
import media.cleaner.core.ui.util.ImageLoader;

import java.util.LinkedHashSet;


import trade.cleanup.matrices.videocleaning.R;

public final class SelectableAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    /**
     * Keeps selected items in the order they were added; membership rests on MediaItem equality.
     */
    public final LinkedHashSet<MediaItem> selectedItems = new LinkedHashSet<>();

    public interface SelectionListener {
        void onSelectionChanged(boolean selected);
        void onItemDelete(MediaItem item, int position);
    }

    public SelectionListener listener;

    public SelectableAdapter() {
        super(R.layout.item_media_select);
    }

    public final void setListener(SelectionListener l) {
        this.listener = l;
    }

    public final LinkedHashSet<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(BaseViewHolder holder, MediaItem item) {
        holder.setText(R.id.tv_size, FileSizeFormatter.formatSize(item.getSize()));

        ImageView cb = holder.getView(R.id.iv_select);
        // The flag is flipped before updateSelection because that method reads it. The icon is
        // then changed in place, without rebinding the row.
        cb.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            updateSelection(item);
            if (listener != null) listener.onSelectionChanged(item.isSelected());
            cb.setImageResource(item.isSelected() ? R.drawable.ic_selected : R.drawable.ic_unselected);
        });
        cb.setImageResource(item.isSelected() ? R.drawable.ic_selected : R.drawable.ic_unselected);

        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            // The position is looked up when the click happens, so it stays right after items
            // above it are added or removed.
            if (listener != null) listener.onItemDelete(item, getItemPosition(item));
        });

        // An item bound with its flag already set joins the set here even if it was never clicked.
        updateSelection(item);

        // 让内容布局宽度填满父布局
        holder.getView(R.id.content_layout).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // 封面
        ImageLoader.loadWithCallback(app.context.AppInfo.getContext(),
                holder.getView(R.id.iv_cover),
                item.getPath(), item.getPath(), item.getUri(),
                null, -1);

        // 时长
        TextView dur = holder.getView(R.id.tv_duration);
        // The duration is shown as the bare number, with no time formatting.
        dur.setText(String.valueOf(item.getDuration()));
    }

    /**
     * Only the set is emptied; item flags stay, so a still-flagged item is added back when it is
     * next bound.
     */
    public final void clearSelection() {
        selectedItems.clear();
    }

    public final void updateSelection(MediaItem item) {
        if (item.isSelected()) selectedItems.add(item);
        else selectedItems.remove(item);
    }
}
