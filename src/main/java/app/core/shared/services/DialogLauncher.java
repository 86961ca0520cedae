/*
 * Declares dialog and message display operations and a locator that pulls the registered
 * implementation from ServiceRegistry. The dialog methods take an activity, a triggering
 * MediaItem, an after-clean flag and an integer dialog type. DialogLauncherDefaults gives Java
 * callers a default-argument style entry point: it reads a bit mask to decide whether the fragment
 * falls back to null, then forwards to the interface method. Callers first obtain an
 * implementation through LOCATOR and then call these methods on it.
 */
package app.core.shared.services;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import cleaner.sdk.model.MediaItem;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 弹窗展示能力的门面。
 *
 * <p>可通过 {@link DialogLauncherLocator} 获取实例，以满足 Java 侧的调用。</p>
 */
public interface DialogLauncher {
    DialogLauncherLocator LOCATOR = DialogLauncherLocator.INSTANCE;

    /**
     * 展示消息。
     *
     * @param context 上下文。
     * @param message 消息内容。
     */
    void showMessage(Context context, String message);

    void showDialog(AppCompatActivity activity, MediaItem trigger, boolean afterClean, int dialogType);

    void showDialogWithCallback(AppCompatActivity activity, MediaItem trigger, boolean afterClean, int dialogType);

    void showDialogInFragment(AppCompatActivity activity,
                              MediaItem trigger,
                              boolean afterClean,
                              int dialogType,
                              Fragment fragment);

    void showFullscreenDialog(AppCompatActivity activity, MediaItem trigger, boolean afterClean, int dialogType);

    String getDialogTag();

    String getDialogType();

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link DialogLauncher} 实例。 */
    final class DialogLauncherLocator {
        public static final DialogLauncherLocator INSTANCE = new DialogLauncherLocator();

        /** 从注册容器中取出当前可用的 {@link DialogLauncher} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public DialogLauncher getDialogLauncher() {
            // The lock is held only while the map is read, so the exception below is created and
            // thrown after the lock has already been released.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            DialogLauncher launcher;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(DialogLauncher.class);
                // An entry that is not a DialogLauncher is handled exactly like an absent one.
                launcher = service instanceof DialogLauncher ? (DialogLauncher) service : null;
            } finally {
                lock.unlock();
            }
            if (launcher == null) {
                String name = DialogLauncher.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return launcher;
        }
    }

    /** Java 辅助方案，补齐接口默认参数。 */
    final class DialogLauncherDefaults {

        /**
         * 为接口方法 {@link DialogLauncher#showDialogInFragment(AppCompatActivity, MediaItem, boolean, int, Fragment)}
         * 提供可选默认值（defaultMask 的 0x10 位置位时目标 Fragment 为 {@code null}）。
         */
        public static void showDialogInFragmentWithDefaults(DialogLauncher launcher,
                                                            AppCompatActivity activity,
                                                            MediaItem item,
                                                            boolean afterClean,
                                                            int flag,
                                                            Fragment targetFragment,
                                                            int defaultMask,
                                                            Object defaultConstructorMarker) {
            // Any non-null marker is rejected before the launcher is touched, so callers must pass
            // null here.
            if (defaultConstructorMarker != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Counting activity as 0x1, item as 0x2, afterClean as 0x4 and flag as 0x8, bit 0x10
            // is the fragment. For example, mask 0x10 or 0x1F replaces the passed fragment with
            // null, while mask 0x0F keeps it, because this method ignores every other bit.
            if ((defaultMask & 0x10) != 0) {
                targetFragment = null;
            }
            // The other arguments pass through unchanged, so the implementation receives a null
            // fragment only when the mask bit is set or the caller passed null itself.
            launcher.showDialogInFragment(activity, item, afterClean, flag, targetFragment);
        }
    }
}
