/*
 * Declares what other modules may ask of the scanning feature: building its Fragment and starting
 * the paid cool-down scanning screen with a chosen ThemeStyle. ScanningNavigatorLocator resolves
 * the registered implementation from ServiceRegistry under its lock and throws when nothing
 * matches. Callers reach the locator through LOCATOR and then invoke these methods on the returned
 * implementation.
 */
package app.core.shared.services;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import app.core.module.ui.theme.ThemeStyle;
import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 外部模块调用扫描页面能力的接口。
 */
public interface ScanningNavigator {
    ScanningNavigatorLocator LOCATOR = ScanningNavigatorLocator.INSTANCE;

    /**
     * 获取扫描模块的 Fragment 实例。
     *
     * @param context 上下文。
     */
    Fragment getScanningFragment(Context context);

    /**
     * 启动付费降温扫描页，并传入主题样式。
     *
     * @param from       用于启动页面的 Context。
     * @param themeStyle 扫描页使用的主题样式。
     */
    void startPaidCoolDownScanningActivity(Context from, ThemeStyle themeStyle);

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link ScanningNavigator} 实例。 */
    final class ScanningNavigatorLocator {
        public static final ScanningNavigatorLocator INSTANCE = new ScanningNavigatorLocator();

        /** 从注册容器中取出当前可用的 {@link ScanningNavigator} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public ScanningNavigator getScanningNavigator() {
            // The services map is read only while the registry's lock is held; the finally block
            // unlocks even if the read throws.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ScanningNavigator navigator;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ScanningNavigator.class);
                // Any entry that is not a ScanningNavigator becomes null and is treated as
                // unregistered.
                navigator = service instanceof ScanningNavigator ? (ScanningNavigator) service : null;
            } finally {
                lock.unlock();
            }
            // Lookup failure is reported after unlocking, and the exception carries the
            // interface's class name.
            if (navigator == null) {
                String name = ScanningNavigator.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return navigator;
        }
    }
}
