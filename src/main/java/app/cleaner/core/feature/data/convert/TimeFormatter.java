package app.cleaner.core.feature.data.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import app.context.AppInfo;

/**
 * Converts an ad-intercept record's stored app icon (AppDetectInfo.icon: a PNG, Base64) back into the
 * drawable that the record card shows; OverlayService stores it with {@link #toText}.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static Drawable format(String icon) {
        if (icon == null || icon.isEmpty()) {
            return null;
        }
        byte[] png = Base64.decode(icon, Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        return bitmap == null ? null : new BitmapDrawable(AppInfo.getContext().getResources(), bitmap);
    }

    public static String toText(Bitmap icon) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
