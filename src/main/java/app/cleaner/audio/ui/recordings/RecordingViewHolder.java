/*
 * Base holder for recording rows, plus the callback interface that rows use to report a tap on the
 * row and a change in an item's selection.
 */
package app.cleaner.audio.ui.recordings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

public abstract class RecordingViewHolder extends RecyclerView.ViewHolder {



    public RecordingViewHolder(View itemView) {
        super(itemView);
    }

    // Subclasses fill their views from the item
    public void bind(MediaItem item) {


    }

    public interface Listener2 {
        void onItemClick(MediaItem item);

        void onSelectionChanged(MediaItem item);
    }


}
