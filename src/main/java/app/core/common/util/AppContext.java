/*
 * Gives the code one shared access point to the application and its Resources, each built lazily
 * through the factory objects in this package on first access and then kept. Reading the resources
 * first resolves the application, because ResourcesFactory obtains them from it.
 */
package app.core.common.util;

import android.app.Application;
import android.content.res.Resources;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static final Lazy applicationHolder = LazyKt.lazy(ApplicationFactory.INSTANCE);
    public static final Lazy resourcesHolder = LazyKt.lazy(ResourcesFactory.INSTANCE);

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
