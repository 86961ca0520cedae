/*
 * Creates an asset typeface on first request and keeps it in a static field for reuse.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {
  public static Typeface cachedTypeface = null;

  // Load font, always return the same object
  public static Typeface loadTypeface(Context context, String fontPath) {
    if (cachedTypeface == null) {
      try {
        cachedTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
      } catch (Exception e) {
        // A failed load returns null and leaves the field unset, so later calls try loading again.
        return null;
      }
    }

    return cachedTypeface;
  }
}
