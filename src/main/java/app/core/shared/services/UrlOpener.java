/*
 * Declares an operation that opens a URL from a context with a source-page tag, and a locator that
 * fetches the registered implementation from ServiceRegistry. The locator reads the services map
 * under the registry lock, and a failed lookup ends in ServiceNotFoundException.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 打开页面的能力。
 *
 * <p>可通过 {@link UrlOpenerLocator} 获取实例。</p>
 */
public interface UrlOpener {
    UrlOpenerLocator LOCATOR = UrlOpenerLocator.INSTANCE;

    /**
     * 打开指定链接。
     *
     * @param context  上下文对象。
     * @param url      需要跳转的 URL。
     * @param fromPage 调用来源标识。
     */
    void openUrl(Context context, String url, String fromPage);

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link UrlOpener} 实例。 */
    final class UrlOpenerLocator {
        public static final UrlOpenerLocator INSTANCE = new UrlOpenerLocator();

        /** 从注册容器中取出当前可用的 {@link UrlOpener} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public UrlOpener getUrlOpener() {
            // The lock is taken before the services map is accessed and released in finally, so it
            // is freed even when the read throws.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            UrlOpener opener;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(UrlOpener.class);
                // A registered object of another type yields null rather than a
                // ClassCastException.
                opener = service instanceof UrlOpener ? (UrlOpener) service : null;
            } finally {
                lock.unlock();
            }
            // Both failure cases reach this branch only after unlocking, and the exception reports
            // UrlOpener's class name.
            if (opener == null) {
                String name = UrlOpener.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return opener;
        }
    }
}
