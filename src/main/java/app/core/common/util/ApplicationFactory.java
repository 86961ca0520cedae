package app.core.common.util;

import android.app.Application;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

import host.context.platform.PlatformSetup;

public final class ApplicationFactory extends uebuebseuebt_2<Application> implements uebuebhtuebs<Application> {
    public static final ApplicationFactory INSTANCE = new ApplicationFactory();

    public ApplicationFactory() {
        super(0);
    }

    @Override
    public final Application invoke() {
        return PlatformSetup.getApplication();
    }
}
