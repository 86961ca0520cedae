/*
 * Binds MediaItem entries into ImageItemBinding rows. For each row it searches the item's path for
 * a decrypted marker, takes the text from that match onward, and asks FileTypeDetector for an icon
 * resource. A positive result loads that icon into the first image with 8dp corners. Any other
 * result loads the file path itself with 4dp corners, and a result of -2 also reveals the third
 * image on every row except the last. The second image appears only on the last row, and only when
 * the list holds at least five items.
 */
package talroto.tuebr.uebuebhtuebs.hueb.media;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import talroto.tuebr.uebuebhtuebs.hueb.adapter.BaseBindingAdapter;
import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;
import talroto.tuebr.uebuebhtuebs.hueb.binding.ImageItemBinding;
import app.feature.clean.wechat.util.FileTypeDetector;
import app.ui.splash.progress.StringDecryptor;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cleaner.sdk.model.MediaItem;


public final class AvatarListAdapter extends BaseBindingAdapter<MediaItem, BindingViewHolder<ViewBinding>> {
    /**
     * Kept so that dpToPx can read the screen density.
     */
    public Context context2;

    public AvatarListAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewBinding> holder, int position) {
        ImageItemBinding binding = (ImageItemBinding)holder.getBinding();
        MediaItem item = (MediaItem)this.getItem(position);
        // Stays 0 when the item or its path is null; when the marker is absent, indexOf returns
        // -1.
        int index = 0;
        if (item != null) {
            String path = item.getPath();
            if (path != null) {
                String needle = StringDecryptor.decrypt(new byte[]{}
                    , new byte[]{});
                index = StringsKt.indexOf((CharSequence)path, needle, 0, false);
            }
        }

        // The part of the path from the match on selects the type icon
        String fallback = "";
        String suffix;
        // Only a match after the first character counts. If the match starts at 10, the suffix is
        // path.substring(10); a match at 0, no match or a null path leaves the suffix empty.
        if (index > 0) {
            MediaItem current = (MediaItem)this.getItem(position);
            if (current != null) {
                String currentPath = current.getPath();
                if (currentPath != null) {
                    int start = index;
                    suffix = currentPath.substring(start);
                    StringDecryptor.decrypt(new byte[]{}
                        , new byte[]{});
                } else {
                    suffix = null;
                }
            } else {
                suffix = null;
            }
        } else {
            suffix = fallback;
        }

        // A null suffix from the second item read becomes empty, so getIconRes always gets a
        // non-null string.
        String suffixOrEmpty = suffix;
        if (suffixOrEmpty == null) {
            suffixOrEmpty = fallback;
        }

        FileTypeDetector detector = FileTypeDetector.INSTANCE;
        int iconRes = detector.getIconRes(suffixOrEmpty);
        // 8 equals View.GONE; the third image is hidden first so that a recycled holder does not
        // keep it visible from an earlier row.
        byte hidden = 8;
        binding.thirdImage.setVisibility(hidden);
        if(iconRes > 0){
            Glide
                    .with(this.getContext())
                    .load(iconRes)
                    .transform(new CenterCrop(), new RoundedCorners(dpToPx(context2,8)))
                    .into(binding.firstImage);
        }else {
            // Rows whose code is -2 show the third image unless they are the last position.
            if (iconRes == -2 && position != this.getItems().size() - 1) {
                binding.thirdImage.setVisibility(0);
            }


            RequestManager manager = Glide
                    .with(this.getContext());
            MediaItem current = (MediaItem)this.getItem(position);
            // If the item is missing, a null model is passed to Glide.
            manager.load(current != null ? current.getPath() : null).transform(
                    new CenterCrop(),
                                    new RoundedCorners(dpToPx(context2,4))).into(binding.firstImage);


        }
        // With 5 items, only position 4 shows the second image; with 4 items, no row shows it.
        if (position == this.getItems().size() - 1 && this.getItems().size() >= 5) {
            binding.secondImage.setVisibility(0);
        } else {
            binding.secondImage.setVisibility(8);
        }

    }

    /**
     * Rounds half up for positive values: 8dp at density 2.75 gives 22.0 + 0.5 = 22.5, which
     * truncates to 22 px.
     */
    public final int dpToPx(Context context, float dp){
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp*density+0.5f);
    }

    @Override
    public BindingViewHolder<ViewBinding> createHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching because RecyclerView adds item views to the parent itself.
        ImageItemBinding binding = ImageItemBinding.inflate(this.getInflater(), parent, false);
        return new BindingViewHolder<>((ViewBinding)binding);
    }
}
