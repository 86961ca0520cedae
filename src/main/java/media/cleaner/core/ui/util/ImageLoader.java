package media.cleaner.core.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.core.common.support.util.DensityUtils;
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
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();

        if (thumbnailUrl != null) {
            requestBuilder.load(Uri.parse(thumbnailUrl));
        } else {
            requestBuilder.load(Uri.fromFile(new File(filePath)));
        }

        RequestBuilder<Bitmap> optionsBuilder = requestBuilder.centerCrop()
                .dontAnimate()
                .placeholder(defaultResId)
                .error(defaultResId);
        optionsBuilder.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return false;
                    }
                });
        optionsBuilder.into(imageView);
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
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, DensityUtils.INSTANCE.dpToPx(context, 4.0F));
        transformation.setCorners(false, false, false, false);

        if (size > 0) {
            // Load with a fixed size
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap();

            if (thumbnailUrl != null) {
                requestBuilder.load(Uri.parse(thumbnailUrl));
            } else {
                requestBuilder.load(filePath);
            }

            requestBuilder
                    .placeholder(defaultResId)
                    .error(errorResId)
                    .transform(transformation)
                    .override(size, size)
                    .into(imageView);
        } else {
            // Load without a fixed size
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap();

            if (thumbnailUrl != null) {
                requestBuilder.load(Uri.parse(thumbnailUrl));
            } else {
                requestBuilder.load(filePath);
            }

            requestBuilder
                    .placeholder(defaultResId)
                    .error(errorResId)
                    .transform(transformation)
                    .into(imageView);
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
