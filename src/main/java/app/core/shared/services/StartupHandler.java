/*
 * Declares a single startup operation taking a context, and a locator that returns the
 * implementation currently registered in ServiceRegistry. Each call to the locator repeats the
 * locked map read, so the result reflects whatever is registered at that moment.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 启动逻辑处理器。
 *
 * <p>可通过 {@link StartupHandlerLocator} 获取实例。</p>
 */
public interface StartupHandler {
    StartupHandlerLocator LOCATOR = StartupHandlerLocator.INSTANCE;

    /**
     * 执行启动流程。
     *
     * @param context 上下文。
     */
    void handleStartup(Context context);

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link StartupHandler} 实例。 */
    final class StartupHandlerLocator {
        public static final StartupHandlerLocator INSTANCE = new StartupHandlerLocator();

        /** 从注册容器中取出当前可用的 {@link StartupHandler} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public StartupHandler getStartupHandler() {
            // The registry's own lock serializes this read with others that hold it, and the
            // finally block guarantees the unlock.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            StartupHandler handler;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(StartupHandler.class);
                handler = service instanceof StartupHandler ? (StartupHandler) service : null;
            } finally {
                lock.unlock();
            }
            // A null here covers both no registration and a registration of the wrong type; either
            // way the exception names StartupHandler.
            if (handler == null) {
                String name = StartupHandler.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return handler;
        }
    }
}
