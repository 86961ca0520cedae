/*
 * Base row holder for the photo list; subclasses override bind, which does nothing here, and
 * report clicks and selection changes through ItemListener.
 */
package cleaner.app.feature.ui.photos.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

    public interface ItemListener {
        void onItemClick(MediaItem value);

        void onSelectChanged(MediaItem item);
    }

    public BaseItemHolder(View view) {
        super(view);
    }

    public void bind(MediaItem item) {}
}
