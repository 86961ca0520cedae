/*
 * Default service registrant: a Function1 singleton that accepts a ServiceRegistry, adds nothing
 * to it, and is returned by AppLifecycle.Helper.provideServiceRegistrant.
 */
package appinit.lifecycle.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.service.registry.core.ServiceRegistry;

public final class AppLifecycle$Helper$1 extends Lambda implements Function1 {
    public static final AppLifecycle$Helper$1 INSTANCE = new AppLifecycle$Helper$1();

    @Override
    public Object invoke(Object o) {
        // The cast still runs, so an argument that is not a ServiceRegistry throws
        // ClassCastException.
        registerServices((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    public AppLifecycle$Helper$1() {
        super(1);
    }

    // 默认不注册任何服务
    public final void registerServices(ServiceRegistry registry) {}
}
