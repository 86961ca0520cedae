/*
 * Declares a single operation that registers broadcast receivers for a given context, and a
 * locator that fetches the registered implementation from ServiceRegistry. Callers go through
 * LOCATOR to obtain the implementation and then call registerReceiver on it.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 广播接收器注册接口。
 *
 * <p>可通过 {@link ReceiverRegistrarLocator} 获取实例，以便在纯 Java 场景下注册接收器。</p>
 */
public interface ReceiverRegistrar {
    ReceiverRegistrarLocator LOCATOR = ReceiverRegistrarLocator.INSTANCE;

    /**
     * 完成广播接收器注册。
     *
     * @param context 当前组件上下文。
     */
    void registerReceiver(Context context);

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link ReceiverRegistrar} 实例。 */
    final class ReceiverRegistrarLocator {
        public static final ReceiverRegistrarLocator INSTANCE = new ReceiverRegistrarLocator();

        /** 从注册容器中取出当前可用的 {@link ReceiverRegistrar} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public ReceiverRegistrar getReceiverRegistrar() {
            // The registry lock is acquired before the services map is read and released in
            // finally, so an exception during the read still unlocks it.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ReceiverRegistrar registrar;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ReceiverRegistrar.class);
                // Because of the type check, a wrong-typed entry falls through to the not-found
                // branch below.
                registrar = service instanceof ReceiverRegistrar ? (ReceiverRegistrar) service : null;
            } finally {
                lock.unlock();
            }
            // The exception is built after the lock has been released, so a failed lookup leaves
            // no lock held.
            if (registrar == null) {
                String name = ReceiverRegistrar.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return registrar;
        }
    }
}
