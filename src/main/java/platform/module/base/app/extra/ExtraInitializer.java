package platform.module.base.app.extra;

import android.app.Application;

import app.core.common.support.util.AppInitializer;

/**
 * The extra start that AppEntry runs for an install attributed to an ad (UNNATURAL), in the main process.
 * The SDK it starts is not in the tree, so it has nothing to start yet; it runs once like the
 * other initializers.
 */
public final class ExtraInitializer extends AppInitializer {
    public static final ExtraInitializer INSTANCE = new ExtraInitializer();

    @Override
    public void onInitialize(Application application) {
    }
}
