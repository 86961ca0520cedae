package app.core.cleaner.ui.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class TypefaceLoader {
    public static Typeface typeface = null;

    // Loads the typeface once and returns the cached instance on later calls
    public static Typeface loadTypeface(Context context, String path) {
        if (typeface == null) {
            try {
                AssetManager am = context.getAssets();
                typeface = Typeface.createFromAsset(am, path);
            } catch (Exception ignored) {
                return null;
            }
        }
        return typeface;
    }
}
