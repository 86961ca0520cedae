/*
 * Declares one operation that installs a home-screen shortcut from a context, and a locator that
 * resolves the registered implementation from ServiceRegistry. The locator reads under the
 * registry lock and reports an absent or wrong-typed entry with ServiceNotFoundException.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 桌面快捷方式安装能力入口。
 *
 * <p>宿主可通过 {@link ShortcutInstallerLocator} 获取实现，无需关注具体业务模块。</p>
 */
public interface ShortcutInstaller {
    ShortcutInstallerLocator LOCATOR = ShortcutInstallerLocator.INSTANCE;

    /**
     * 安装桌面快捷方式。
     *
     * @param context 上下文。
     */
    void installShortcut(Context context);

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link ShortcutInstaller} 实例。 */
    final class ShortcutInstallerLocator {
        public static final ShortcutInstallerLocator INSTANCE = new ShortcutInstallerLocator();

        /** 从注册容器中取出当前可用的 {@link ShortcutInstaller} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public ShortcutInstaller getShortcutInstaller() {
            // The map is read under the registry's shared lock, and the unlock in finally runs
            // even if the read fails.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ShortcutInstaller installer;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ShortcutInstaller.class);
                // The instanceof check means a mismatched entry is never cast; it becomes null
                // instead.
                installer = service instanceof ShortcutInstaller ? (ShortcutInstaller) service : null;
            } finally {
                lock.unlock();
            }
            // The exception is thrown after the lock is released and names this interface's class.
            if (installer == null) {
                String name = ShortcutInstaller.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return installer;
        }
    }
}
