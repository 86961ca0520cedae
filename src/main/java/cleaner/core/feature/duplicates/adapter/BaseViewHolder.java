package cleaner.core.feature.duplicates.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	// Fills the holder's views from the item; does nothing by default.
	public void bind(MediaItem item) {
	}

	public interface ItemListener {
		void onBind(MediaItem item);

		void onChanged(MediaItem item);
	}

}
