package app.core.launch.setup.broadcast;

import android.app.Application;

import app.core.common.support.util.AppInitializer;

/**
 * The connectivity start that AppEntry runs when the application is created.
 * The SDK it starts is not in the tree, so it has nothing to start yet; it runs once like the
 * other initializers.
 */
public final class ConnectivityInitializer extends AppInitializer {
    public static final ConnectivityInitializer INSTANCE = new ConnectivityInitializer();

    @Override
    public void onInitialize(Application application) {
    }
}
