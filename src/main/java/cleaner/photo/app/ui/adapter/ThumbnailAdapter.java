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
import cysatix.eb.uebuebhtuebs.tuebr;
import cysatix.eb.uebuebhtuebs.uebteuebses_2;
import cysatix.eb.uebuebhtuebs.cysatix.eb_2;
import cysatix.eb.uebuebhtuebs.uebnruebab.uebuebhtuebs;
import cysatix.eb.uebuebhtuebs.uebnruebab.uebuebmhueb.uebrtrnuebbs_2;
import cleaner.sdk.model.MediaItem;

import com.binding.recycler.holder.BindingViewHolder;

import cleaner.photo.app.ui.base.BaseListAdapter;
import cleaner.core.app.ui.databinding.SimpleItemBinding;
import cleaner.photo.app.ui.util.FileTypeChecker;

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
        return new BindingViewHolder<>(SimpleItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }


    @Override
    public void onBindItemViewHolder(BindingViewHolder<ViewBinding> holder, int position) {
        ViewBinding binding = holder.getBinding();
        if (binding instanceof SimpleItemBinding) {
            SimpleItemBinding imageSize = (SimpleItemBinding) binding;
            MediaItem media = getItem(position);
            if (media != null) {

                if (!FileTypeChecker.matches(NameUtils.simpleName(media.getSource()))) {
                    loadImage(media, imageSize.photo);
                } else {
                    loadDrawable(media, imageSize.photo);
                }
            }
        }
    }


    public final void loadImage(MediaItem item, final ImageView view) {

        uebteuebses_2 request = (uebteuebses_2) ((uebteuebses_2) tuebr.tneë(context).kr(!TextUtils.isEmpty(item.getThumbnailUrl()) ? Uri.parse(item.getThumbnailUrl()) : item.getSource()).astkketët()).ehhn(true);
        request.ënëëh(new eb_2<Drawable>() {
            @Override
            public boolean bskm(
                    Drawable resource,
                    Object obj,
                    cysatix.eb.uebuebhtuebs.cysatix.mkkkts.uebteuebses_2<Drawable> target,
                    uebuebhtuebs dataSource,
                    boolean z) {
                return false;
            }

            @Override
            public boolean eb(
                    uebrtrnuebbs_2 exception,
                    Object obj,
                    cysatix.eb.uebuebhtuebs.cysatix.mkkkts.uebteuebses_2<Drawable> target,
                    boolean z) {
                view.setImageResource(R.drawable.rounded_video_24);
                return false;
            }
        });
        request.nkëanak(view);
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
        uebteuebses_2<Drawable> request = tuebr.tneë(context).kr(!TextUtils.isEmpty(item.getThumbnailUrl()) ? Uri.parse(item.getThumbnailUrl()) : item.getSource());
        request.ënëëh(new eb_2<Drawable>() {
            @Override
            public boolean bskm(
                    Drawable resource,
                    Object obj,
                    cysatix.eb.uebuebhtuebs.cysatix.mkkkts.uebteuebses_2<Drawable> target,
                    uebuebhtuebs dataSource,
                    boolean z) {
                return false;
            }

            @Override
            public boolean eb(
                    uebrtrnuebbs_2 exception,
                    Object obj,
                    cysatix.eb.uebuebhtuebs.cysatix.mkkkts.uebteuebses_2<Drawable> target,
                    boolean z) {
                view.setImageResource(R.drawable.rounded_video_24);
                return false;
            }
        });
        request.nkëanak(view);
    }
}
