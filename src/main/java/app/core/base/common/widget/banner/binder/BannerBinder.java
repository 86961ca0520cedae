/*
 * Defines how a banner creates an item view for a view type, fills that view with data at a
 * position, and chooses each position's view type.
 */
package app.core.base.common.widget.banner.binder;

import android.view.View;
import android.view.ViewGroup;

public interface BannerBinder<T extends View> {

    T createView(ViewGroup parent, int viewType);

    void bindView(T view, Object data, int position);

    int getItemViewType(int position);
}
