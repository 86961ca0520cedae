/*
 * Shows MediaItem entries as single images loaded with Glide. On each bind, loadDrawable is used
 * when StringMatcher.matches accepts the simple name of the item's path, and loadImage is used
 * otherwise. Both load the item's URI when it is non-empty and fall back to its path. Both set a
 * fixed drawable on the view when the load fails. loadImage also turns off animation and the
 * memory cache.
 */
package cleaner.photo.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.core.common.util.NameUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import cleaner.sdk.model.MediaItem;

import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;

import app.main.module.startup.base.BaseListAdapter;
import cleaner.core.app.ui.databinding.SimpleItemBinding;
import app.main.module.startup.util.StringMatcher;

import trade.cleanup.matrices.photocleaning.R;

public final class ThumbnailAdapter extends BaseListAdapter<MediaItem, BindingViewHolder<ViewBinding>> {
    public final Context context;

    public ThumbnailAdapter(
            Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a LayoutInflater from this adapter's own context rather than the base
        // class's getInflater.
        return new BindingViewHolder<>(SimpleItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }


    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, int position) {
        ViewBinding binding = holder.getBinding();
        // Holders with another binding type, and positions whose item is null, are left as they
        // are.
        if (binding instanceof SimpleItemBinding) {
            SimpleItemBinding imageSize = (SimpleItemBinding) binding;
            MediaItem media = getItem(position);
            if (media != null) {

                if (!StringMatcher.matches(NameUtils.simpleName(media.getPath()))) {
                    loadImage(media, imageSize.photo);
                } else {
                    loadDrawable(media, imageSize.photo);
                }
            }
        }
    }


    public final void loadImage(MediaItem item, final ImageView view) {

        // A non-empty URI string is parsed and loaded as a Uri, otherwise the path string is the
        // model; skipMemoryCache(true) keeps the image from being reused out of Glide's memory
        // cache between binds.
        RequestBuilder<Drawable> request = Glide.with(context).load(!TextUtils.isEmpty(item.getUri()) ? Uri.parse(item.getUri()) : item.getPath()).dontAnimate().skipMemoryCache(true);
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(
                    Drawable resource,
                    Object model,
                    Target<Drawable> target,
                    DataSource dataSource,
                    boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into the view as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(
                    GlideException exception,
                    Object model,
                    Target<Drawable> target,
                    boolean isFirstResource) {
                // On failure the view gets the rounded_video_24 drawable; returning false leaves
                // Glide's own failure handling to run as well.
                view.setImageResource(R.drawable.rounded_video_24);
                return false;
            }
        });
        request.into(view);
    }

    @Override
    public void onViewRecycled(BindingViewHolder<ViewBinding> holder) {
        super.onViewRecycled(holder);
        ViewBinding binding = holder.getBinding();
        if (binding instanceof SimpleItemBinding) {
            SimpleItemBinding view = (SimpleItemBinding) binding;
        }
    }

    public final void loadDrawable(MediaItem item, final ImageView view) {
        // Picks the model the same way as loadImage, but keeps Glide's default animation and
        // memory caching.
        RequestBuilder<Drawable> request = Glide.with(context).load(!TextUtils.isEmpty(item.getUri()) ? Uri.parse(item.getUri()) : item.getPath());
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(
                    Drawable resource,
                    Object model,
                    Target<Drawable> target,
                    DataSource dataSource,
                    boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(
                    GlideException exception,
                    Object model,
                    Target<Drawable> target,
                    boolean isFirstResource) {
                // Shows the same fallback drawable as loadImage when the load fails.
                view.setImageResource(R.drawable.rounded_video_24);
                return false;
            }
        });
        request.into(view);
    }
}
