/*
 * Base row holder for the media list: bind does nothing by default, and Listener carries the click
 * and selection callbacks that subclasses report.
 */
package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
   public BaseViewHolder(View itemView) {
      super(itemView);
   }

   public void bind(MediaItem item) {
   }

   public interface Listener {
      void onItemClicked(MediaItem item);

      void onItemSelected(MediaItem item);
   }
}
