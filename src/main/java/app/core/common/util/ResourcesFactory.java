package app.core.common.util;

import android.content.res.Resources;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class ResourcesFactory extends uebuebseuebt_2<Resources> implements uebuebhtuebs<Resources> {
    public static final ResourcesFactory INSTANCE = new ResourcesFactory();

    public ResourcesFactory() {
        super(0);
    }

    @Override
    public final Resources invoke() {
        return AppContext.INSTANCE.getContext().getResources();
    }
}
