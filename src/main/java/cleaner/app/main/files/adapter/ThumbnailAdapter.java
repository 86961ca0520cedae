/*
 * Binds MediaItem entries into image grid cells and chooses icons from the path suffix the same
 * way as the selectable list, but without selection. Icons get 8dp corners and file images 4dp.
 * When the list holds five or more items, the last cell also shows imageCenter, and that cell
 * never shows imageRight.
 */
package cleaner.app.main.files.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.splash.progress.StringDecryptor;
import app.core.base.feature.util.MimeTypeMatcher;
import cleaner.app.core.ui.databinding.ImageGridItemBinding;
import cleaner.app.main.files.base.BaseBindingAdapter;
import cleaner.app.main.files.base.BindingViewHolder;

import cleaner.sdk.model.MediaItem;

import kotlin.text.StringsKt;

public final class ThumbnailAdapter extends BaseBindingAdapter<MediaItem, BindingViewHolder<ViewBinding>> {

    /**
     * Only dpToPx reads it, for the screen density.
     */
    public Context context6;

    public ThumbnailAdapter(Context context) {
        super(context);
        this.context6 = context;
    }

    @Override
    public void onBindItem(BindingViewHolder<ViewBinding> holder, int position) {
        ImageGridItemBinding viewBinding = (ImageGridItemBinding) holder.getBinding();
        MediaItem item = getItem(position);
        String path;
        int index;
        if (item != null && (path = item.getPath()) != null) {
            // Same backward search for the last marker as in the list adapter; -1 or 0 leaves
            // format empty below.
            index = StringsKt.lastIndexOf(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(path), false);
        } else {
            index = 0;
        }
        String format = "";
        if (index > 0) {
            MediaItem current = getItem(position);
            format = current != null ? current.getPath() : null;
            if (format != null) {
                format = format.substring(index);
            }
        }
        int defaultIcon = MimeTypeMatcher.INSTANCE.getIconResource(format != null ? format : "");
        viewBinding.imageRight.setVisibility(View.GONE);
        if (defaultIcon > 0) {
            Glide.with(getContext()).load(defaultIcon)
                    .transform(new CenterCrop(), new RoundedCorners(dpToPx(context6, 8f))).into(viewBinding.imageLeft);
        } else {
            // The last cell is excluded so the imageRight overlay never appears on it.
            if (defaultIcon == -2 && position != getItems().size() - 1) {
                viewBinding.imageRight.setVisibility(View.VISIBLE);
            }

            MediaItem current = getItem(position);
            Glide.with(getContext())
                    .load(current != null ? current.getPath() : null)
                    .transform(new CenterCrop(), new RoundedCorners(dpToPx(context6, 4f))).into(viewBinding.imageLeft);
        }
        // Example: with 5 items, only position 4 shows imageCenter; with 4 items, no cell does.
        // The else branch hides it again on recycled holders.
        if (position == getItems().size() - 1 && getItems().size() >= 5) {
            viewBinding.imageCenter.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageCenter.setVisibility(View.GONE);
        }
    }

    public final int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(ImageGridItemBinding.inflate(getLayoutInflater(), parent, false));
    }
}
