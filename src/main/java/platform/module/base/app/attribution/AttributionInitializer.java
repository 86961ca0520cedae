package platform.module.base.app.attribution;

import android.app.Application;

import app.core.common.support.util.AppInitializer;

/**
 * What AppEntry starts once the install is attributed to an ad (UNNATURAL), in the main process.
 * The SDK it starts is not in the tree, so it has nothing to start yet; it runs once like the
 * other initializers.
 */
public final class AttributionInitializer extends AppInitializer {
    public static final AttributionInitializer INSTANCE = new AttributionInitializer();

    @Override
    public void onInitialize(Application application) {
    }
}
