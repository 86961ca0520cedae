/*
 * Declares start, stop and destroy hooks, plus a locator that returns whichever implementation is
 * registered in ServiceRegistry. The lookup happens under the registry lock, and an absent or
 * wrong-typed entry ends in ServiceNotFoundException.
 */
package app.core.shared.services;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 服务生命周期钩子。
 *
 * <p>通过 {@link #LOCATOR} 即可获取当前注册的实例。</p>
 */
public interface ServiceHooks {
    ServiceHooksLocator LOCATOR = ServiceHooksLocator.INSTANCE;

    void onStart();

    void onStop();

    void onDestroy();

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link ServiceHooks} 实例。 */
    final class ServiceHooksLocator {
        public static final ServiceHooksLocator INSTANCE = new ServiceHooksLocator();

        /** 从注册容器中取出当前可用的 {@link ServiceHooks} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public ServiceHooks getServiceHooks() {
            // Locking around the map read keeps it consistent with other code that takes the same
            // registry lock; the unlock is in finally so it also runs if the read throws.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ServiceHooks hooks;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ServiceHooks.class);
                hooks = service instanceof ServiceHooks ? (ServiceHooks) service : null;
            } finally {
                lock.unlock();
            }
            // Reached both when nothing is registered and when the registered object has another
            // type.
            if (hooks == null) {
                String name = ServiceHooks.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return hooks;
        }
    }
}
