/*
 * Loads a typeface from the app's assets and keeps it in a static field.
 */
package app.core.feature.ui.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    public static Typeface typeface = null;

    public static Typeface getTypeface(Context context, String fontName) {
        // Once set, the field is returned whatever fontName is passed. After a failure it stays
        // null, so the next call tries again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }
}
