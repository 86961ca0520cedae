/*
 * Binds banner images. An Integer is set directly as a drawable resource, while a String is loaded
 * through Glide with R.drawable.eb shown if loading fails. Any other data type leaves the
 * ImageView unchanged.
 */
package app.core.base.common.widget.banner.binder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import trade.cleanup.matrices.base.R;

public final class ResourceImageBinder extends ImageBinder {

    @Override
    public void bindView(View view, Object data, int position) {
        if (data instanceof Integer) {
            ((ImageView) view).setImageResource((int) data);
        } else if (data instanceof String) {
            Glide.with(view.getContext())
                    .load(data.toString())
                    .error(R.drawable.eb)
                    .into((ImageView) view);
        }
    }
}
