package analytics.feature.core;

import framework.service.registry.core.ServiceRegistry;

/** Whether the app's feature gate ({@link app.core.shared.services.FeatureGate}) is registered. */
public final class FeatureGate {

    public static boolean isAvailable() {
        return ServiceRegistry.INSTANCE.getServices().get(app.core.shared.services.FeatureGate.class) != null;
    }
}
