/*
 * A Glide transformation that crops the source to the output's aspect ratio around its centre. It
 * paints the crop through a BitmapShader as a rounded rectangle. Corners whose flag is set are
 * then squared off again by painting plain rectangles over them. The radius field is rescaled on
 * each transform call.
 */
package media.cleaner.core.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    /**
     * Corner radius in pixels of the output size.
     */
    public float radius;
    /**
     * A true corner flag means that corner is drawn square rather than rounded.
     */
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        this.radius = radius;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int sourceWidth;
        int sourceHeight;

        // Crop the source to the aspect ratio of the output
        if (outWidth > outHeight) {
            // For a wide output the full width is kept if it fits. With output 200x100 and source
            // 1000x800 the crop is 1000x500. With source 1000x300 the height 500 is too tall, so
            // the crop becomes 600x300.
            float ratio = (float) outHeight / (float) outWidth;
            sourceWidth = toTransform.getWidth();
            sourceHeight = (int) ((float) toTransform.getWidth() * ratio);

            if (sourceHeight > toTransform.getHeight()) {
                sourceWidth = (int) ((float) toTransform.getHeight() * ((float) outWidth / (float) outHeight));
                sourceHeight = toTransform.getHeight();
            }
        } else if (outWidth < outHeight) {
            // Mirrors the wide case for tall outputs. The full height is kept, and the width is
            // shrunk to the ratio unless it would pass the source width.
            float ratio = (float) outWidth / (float) outHeight;
            sourceHeight = toTransform.getHeight();
            sourceWidth = (int) ((float) toTransform.getHeight() * ratio);
            
            if (sourceWidth > toTransform.getWidth()) {
                sourceHeight = (int) ((float) toTransform.getWidth() * ((float) outHeight / (float) outWidth));
                sourceWidth = toTransform.getWidth();
            }
        } else {
            // A square output takes the source height as its side. For example, an 800x600 source
            // gives 600x600.
            sourceWidth = sourceHeight = toTransform.getHeight();
        }

        // Adjust the radius
        radius *= (float) sourceHeight / (float) outHeight;

        // A bitmap of the crop size is reused from Glide's pool when one is there; otherwise a new
        // one is made.
        Bitmap result = pool.get(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        
        BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        
        // Half the trimmed excess on each axis. A 1000-wide source cropped to 600 gives dx 200,
        // and the shader is shifted by -200 so the crop is centred.
        int dx = (toTransform.getWidth() - sourceWidth) / 2;
        int dy = (toTransform.getHeight() - sourceHeight) / 2;
        
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rectangle covers the whole result bitmap, so the rounding lands on its outer edges.
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

        // Draw the rounded rectangle
        canvas.drawRoundRect(rect, radius, radius, paint);
        
        // Square off the selected corners
        if (topLeft) {
            // Each square is radius on a side and uses the same shader, so it paints the image
            // back over the rounded corner and leaves a sharp one.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (topRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (bottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (bottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key uses only the class name; radius and corner flags are not written into it.
        messageDigest.update(RoundedCornersTransformation.class.getName().getBytes());
    }
}
