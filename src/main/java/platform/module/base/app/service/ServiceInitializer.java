package platform.module.base.app.service;

import android.app.Application;

import app.core.common.support.util.AppInitializer;

/**
 * The services start that AppEntry runs when the application is created.
 * The SDK it starts is not in the tree, so it has nothing to start yet; it runs once like the
 * other initializers.
 */
public final class ServiceInitializer extends AppInitializer {
    public static final ServiceInitializer instance = new ServiceInitializer();

    @Override
    public void onInitialize(Application application) {
    }
}
