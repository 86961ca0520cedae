/*
 * Shares one Typeface. TypefaceFactory loads it from an app asset the first time getTypeface is
 * called, and later calls reuse it. Loading needs AppContext's application to be available.
 */
package app.core.common.util;

import android.graphics.Typeface;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FontLoader {
    public static final FontLoader INSTANCE = new FontLoader();
    public static final Lazy typeface = LazyKt.lazy(TypefaceFactory.INSTANCE);

    public final Typeface getTypeface() {
        Object value = typeface.getValue();
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        return (Typeface) value;
    }
}
