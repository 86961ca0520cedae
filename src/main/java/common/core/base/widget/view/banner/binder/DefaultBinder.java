package common.core.base.widget.view.banner.binder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.base.common.widget.banner.binder.BannerBinder;

/**
 * Shows each banner item as a full-size picture: a drawable resource id, a Drawable or a Bitmap.
 */
public class DefaultBinder implements BannerBinder<View> {
    @Override
    public View createView(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bindView(View view, Object data, int position) {
        ImageView imageView = (ImageView) view;
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        } else if (data instanceof Drawable) {
            imageView.setImageDrawable((Drawable) data);
        } else if (data instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) data);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
