package app.core.base.common.widget.banner.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** A banner page that is one picture filling the page; subclasses load the picture. */
public abstract class ImageBinder implements BannerBinder<View> {

    @Override
    public View createView(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
