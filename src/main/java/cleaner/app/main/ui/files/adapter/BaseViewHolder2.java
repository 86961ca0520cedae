/*
 * Base holder for file rows: bind does nothing unless overridden, and Listener2 reports row clicks
 * and selection changes.
 */
package cleaner.app.main.ui.files.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public void bind(MediaItem item){

    }

    public interface Listener2 {
        void onItemClick(MediaItem item);
        void onItemSelected(MediaItem item);
    }
}
