package framework.service.registry.core;

/** Thrown by a service's locator when no module registered the service. */
public final class ServiceNotFoundException extends RuntimeException {
    public ServiceNotFoundException(String serviceName) {
        super(serviceName);
    }
}
