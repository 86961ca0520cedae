package app.core.common.util;

import android.graphics.Typeface;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class TypefaceFactory extends uebuebseuebt_2<Typeface> implements uebuebhtuebs<Typeface> {
    public static final TypefaceFactory INSTANCE = new TypefaceFactory();

    public TypefaceFactory() {
        super(0);
    }

    @Override
    public final Typeface invoke() {
        return Typeface.createFromAsset(AppContext.INSTANCE.getContext().getAssets(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
