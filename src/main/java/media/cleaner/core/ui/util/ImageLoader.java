package media.cleaner.core.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cysatix.eb.uebuebhtuebs.cysatix.eb_2;
import cysatix.eb.uebuebhtuebs.uebnruebab.uebuebmhueb.uebrtrnuebbs_2;
import cysatix.eb.uebuebhtuebs.uebnruebab.uebuebhtuebs;
import cysatix.eb.uebuebhtuebs.uebteuebses_2;

import app.core.common.ui.callback.SuccessCallback;

import java.io.File;

/**
 * Utility class for loading images into image views
 */
public class ImageLoader {

    /**
     * Load an image with callbacks for success/error
     *
     * @param context Context
     * @param imageView Target ImageView
     * @param filePath Source file path
     * @param path Local thumbnail file path
     * @param thumbnailUrl URI string, loaded instead of the file when set
     * @param callback Callback for success/error
     * @param defaultResId Resource to show while loading and on error
     */
    public static void loadWithCallback(Context context, ImageView imageView, String filePath, String path, String thumbnailUrl, SuccessCallback callback, int defaultResId) {
        if (context == null || imageView == null) {
            return;
        }

        // Check if file exists - if it does, it's already a thumbnail
        File file = (path != null && !TextUtils.isEmpty(path)) ? new File(path) : null;
        if ((file != null && file.exists()) || TextUtils.isEmpty(filePath)) {
            loadImage(context, imageView, path, thumbnailUrl, defaultResId, defaultResId);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // Load a bitmap from the source with callback
        uebteuebses_2 requestBuilder = cysatix.eb.uebuebhtuebs.tuebr.tneë(context)
                .bskm();

        if (thumbnailUrl != null) {
            requestBuilder.rsrrkn(Uri.parse(thumbnailUrl));
        } else {
            requestBuilder.rsrrkn(Uri.fromFile(new File(filePath)));
        }

        uebteuebses_2 optionsBuilder = (uebteuebses_2) ((uebteuebses_2) ((uebteuebses_2) ((uebteuebses_2) requestBuilder.rekekb())
                .eb())
                .të(defaultResId))
                .bskm(defaultResId);
        optionsBuilder.ënëëh(new eb_2<Bitmap>() {
                    @Override
                    public boolean eb(@Nullable uebrtrnuebbs_2 e, Object model, cysatix.eb.uebuebhtuebs.cysatix.mkkkts.uebteuebses_2<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        return false;
                    }

                    @Override
                    public boolean bskm(Bitmap resource, Object model, cysatix.eb.uebuebhtuebs.cysatix.mkkkts.uebteuebses_2<Bitmap> target, uebuebhtuebs dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return false;
                    }
                });
        optionsBuilder.nkëanak(imageView);
    }

    /**
     * Load an image with rounded corners
     * 
     * @param context Context
     * @param imageView Target ImageView
     * @param filePath Local file path
     * @param thumbnailUrl URI string, loaded instead of the file when set
     * @param defaultResId Resource to show while loading
     * @param errorResId Resource to show on error
     * @param size Override size in pixels, not applied when 0 or less
     */
    public static void loadRounded(Context context, ImageView imageView, String filePath, String thumbnailUrl, 
                                  int defaultResId, int errorResId, int size) {
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, DisplayUtils.dpToPx(context, 4.0F));
        transformation.setCorners(false, false, false, false);

        if (size > 0) {
            // Load with a fixed size
            uebteuebses_2 requestBuilder = cysatix.eb.uebuebhtuebs.tuebr.tneë(context)
                    .bskm();

            if (thumbnailUrl != null) {
                requestBuilder.tmn(Uri.parse(thumbnailUrl));
            } else {
                requestBuilder.tmn(filePath);
            }

            ((uebteuebses_2) ((uebteuebses_2) ((uebteuebses_2) ((uebteuebses_2) requestBuilder
                    .të(defaultResId))
                    .bskm(errorResId))
                    .hërtënhrb(transformation))
                    .ërhëa(size, size))
                    .nkëanak(imageView);
        } else {
            // Load without a fixed size
            uebteuebses_2 requestBuilder = cysatix.eb.uebuebhtuebs.tuebr.tneë(context)
                    .bskm();

            if (thumbnailUrl != null) {
                requestBuilder.tmn(Uri.parse(thumbnailUrl));
            } else {
                requestBuilder.tmn(filePath);
            }

            ((uebteuebses_2) ((uebteuebses_2) ((uebteuebses_2) requestBuilder
                    .të(defaultResId))
                    .bskm(errorResId))
                    .hërtënhrb(transformation))
                    .nkëanak(imageView);
        }
    }

    /**
     * Load an image
     *
     * @param context Context
     * @param imageView Target ImageView
     * @param filePath Local file path
     * @param thumbnailUrl URI string, loaded instead of the file when set
     * @param defaultResId Resource to show while loading
     * @param errorResId Resource to show on error
     */
    public static void loadImage(Context context, ImageView imageView, String filePath, String thumbnailUrl, int defaultResId, int errorResId) {
        loadRounded(context, imageView, filePath, thumbnailUrl, defaultResId, errorResId, 0);
    }
}
