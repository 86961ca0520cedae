package app.core.common.util;

import android.graphics.Typeface;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.eb_2;
import huebtuebke.uebteuebses_2;

public final class FontLoader {
    public static final FontLoader INSTANCE = new FontLoader();
    public static final eb_2 typeface = uebteuebses_2.tër(TypefaceFactory.INSTANCE);

    public final Typeface getTypeface() {
        Object value = typeface.getValue();
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        return (Typeface) value;
    }
}
