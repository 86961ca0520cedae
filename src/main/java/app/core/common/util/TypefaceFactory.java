/*
 * A zero-argument function that FontLoader's lazy holder runs to load a Typeface from an asset
 * path given by StringDecryptor, using the assets of AppContext's application.
 */
package app.core.common.util;

import android.graphics.Typeface;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TypefaceFactory extends Lambda<Typeface> implements Function0<Typeface> {
    public static final TypefaceFactory INSTANCE = new TypefaceFactory();

    public TypefaceFactory() {
        super(0);
    }

    @Override
    public final Typeface invoke() {
        return Typeface.createFromAsset(AppContext.INSTANCE.getContext().getAssets(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
