/*
 * Binds MediaItem thumbnails into badged grid cells, loading each item's path with Glide,
 * center-cropped and with corners rounded by 4 dp, which dpToPx converts to pixels. The badge's
 * visibility is set on every bind, so a recycled cell does not keep a badge from an earlier
 * position.
 */
package cleaner.photo.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cleaner.sdk.model.MediaItem;
import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;

import app.main.module.startup.base.BaseListAdapter;
import cleaner.core.app.ui.databinding.BadgedItemBinding;

public final class PhotoAdapter
        extends BaseListAdapter<MediaItem, BindingViewHolder<ViewBinding>> {

    public Context context;

    public PhotoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(
                BadgedItemBinding.inflate(getInflater(), parent,
                false)
        );
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, int position) {
        BadgedItemBinding bind = (BadgedItemBinding) holder.getBinding();
        MediaItem item = getItem(position);
        // A null item passes a null model to Glide. The corner radius is recomputed from the
        // display density on each bind.
        Glide.with(getContext())
                .load(item == null ? null : item.getPath())
                .transform(
                        new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context, 4)))
                )
                .into(bind.photo);
        // Only the last item of a list with at least five items shows the badge.
        if (position == getItems().size() - 1 && getItems().size() >= 5)
            bind.badge.setVisibility(View.VISIBLE);
        else
            bind.badge.setVisibility(View.GONE);
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast to round to the nearest
     * pixel; 4 dp at density 2.75 gives 11.0 + 0.5 = 11.5, which truncates to 11.
     */
    public final int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }
}
