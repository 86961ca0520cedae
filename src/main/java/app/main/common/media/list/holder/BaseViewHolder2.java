/*
 * Base holder for media-list rows. Subclasses override bind to fill their views from a MediaItem
 * and report taps and selection toggles through ItemListener.
 */
package app.main.common.media.list.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public interface ItemListener {
        void onItemClick(MediaItem mediaItem);

        void onSelectionChanged(MediaItem mediaItem);
    }

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public void bind(MediaItem item) {
    }
}
