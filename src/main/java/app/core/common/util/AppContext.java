package app.core.common.util;

import android.app.Application;
import android.content.res.Resources;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.eb_2;
import huebtuebke.uebteuebses_2;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static final eb_2 applicationHolder = uebteuebses_2.tër(ApplicationFactory.INSTANCE);
    public static final eb_2 resourcesHolder = uebteuebses_2.tër(ResourcesFactory.INSTANCE);

    public final Application getContext() {
        Object value = applicationHolder.getValue();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return (Application) value;
    }

    public final Resources getResources() {
        Object value = resourcesHolder.getValue();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return (Resources) value;
    }
}
