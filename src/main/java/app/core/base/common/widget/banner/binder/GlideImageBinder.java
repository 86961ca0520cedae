/*
 * Binds banner images through Glide. An Integer is loaded as a resource model and a String as a
 * string model, and any other data leaves the view unchanged. The view passed in must be an
 * ImageView, or the cast throws.
 */
package app.core.base.common.widget.banner.binder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideImageBinder extends ImageBinder {

    @Override
    public void bindView(View view, Object data, int position) {
        if (data instanceof Integer) {
            Glide.with(view.getContext())
                    .load((Integer) data)
                    .into((ImageView) view);
        } else if (data instanceof String) {
            Glide.with(view.getContext())
                    .load(data.toString())
                    .into((ImageView) view);
        }
    }
}
