package platform.module.base.app.unnatural;

import android.app.Application;

import app.core.common.support.util.AppInitializer;

/**
 * What AppEntry starts for an install attributed to an ad (UNNATURAL), in the main process.
 * The SDK it starts is not in the tree, so it has nothing to start yet; it runs once like the
 * other initializers.
 */
public final class UnnaturalInitializer extends AppInitializer {
    public static final UnnaturalInitializer INSTANCE = new UnnaturalInitializer();

    @Override
    public void onInitialize(Application application) {
    }
}
