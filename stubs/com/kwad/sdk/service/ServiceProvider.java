// Stand-in for the Kuaishou ad SDK core's service locator: the SDK core (not in the tree) puts its
// services here when it starts; nothing starts it, so a service asked for is absent (null).
package com.kwad.sdk.service;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ServiceProvider() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    public static synchronized <T> void put(Class<T> type, T service) {
        SERVICES.put(type, service);
    }
}
