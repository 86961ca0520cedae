package framework.service.registry.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The process-wide service registry: each module's registrant puts its implementation under the service's
 * interface, holding the lock; each service's locator takes the lock and gets it back.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Lock lock = new ReentrantLock();

    private ServiceRegistry() {
    }

    public Map<Class<?>, Object> getServices() {
        return services;
    }

    public Lock getLock() {
        return lock;
    }
}
