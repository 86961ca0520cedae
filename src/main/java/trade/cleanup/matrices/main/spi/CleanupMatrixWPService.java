/*
 * Declares the contract the cleanup matrix screens use to reach app-wide features: a flag check,
 * version label, VIP state, a login step and launchers for about, policy, agreement, scan and
 * photo-clean screens. Callers reach it through Companion.getOrThrow, which loads providers with
 * java.util.ServiceLoader under a lock, requires exactly one, and caches it in a volatile field so
 * later calls return without locking.
 */
package trade.cleanup.matrices.main.spi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;

import com.google.common.collect.Iterables;

import app.core.module.ui.theme.ThemeStyle;
import app.ui.splash.progress.StringDecryptor;

import java.util.ServiceConfigurationError;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ServiceLoader;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public interface CleanupMatrixWPService {
    /**
     * Holder reached as CleanupMatrixWPService.Companion; its static fields keep the cached
     * implementation and the lock that guards its first load.
     */
    Companion Companion = new Companion();

    boolean fornax(Context context);

    String getAppVersion(Context context);

    boolean isVip();

    void oneStepLogin(Activity activity);

    void startAboutUsActivity(Context context);

    void startPaidCoolDownScanningActivity(Context context, ThemeStyle themeStyle);

    void startPersonalInfoManifestActivity(Context context);

    void startPrivacyPolicyActivity(Context context);

    void startThirdPartyInfoManifestActivity(Context context);

    void startUserAgreementActivity(Context context);

    void startVipPhotoCleanActivity(Context context);

    public static final class Companion {
        public static volatile CleanupMatrixWPService instance;
        public static final Companion $$INSTANCE = new Companion();
        public static final ReentrantLock LOCK = new ReentrantLock();

        @AnyThread
        public final CleanupMatrixWPService getOrThrow() {
            // Double-checked: the unlocked test skips the lock once an instance is cached, and the
            // repeat test under the lock stops two racing first callers from both loading;
            // volatile on instance makes the write visible to the unlocked read.
            if (instance == null) {
                Lock lock = LOCK;
                lock.lock();
                try {
                    if (instance == null) {
                        ServiceLoader<CleanupMatrixWPService> loader = ServiceLoader.load(CleanupMatrixWPService.class);
                        int size = Iterables.size(loader);
                        // With no provider nothing is cached, so this error is thrown again on
                        // every later call.
                        if (size == 0) {
                            throw new ServiceConfigurationError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(CleanupMatrixWPService.class)
                                    + ".");
                        }
                        // Two or more providers, e.g. size 2, are also rejected, with the count
                        // placed in the message.
                        if (size != 1) {
                            throw new ServiceConfigurationError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + size
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    + String.valueOf(CleanupMatrixWPService.class) + ".");
                        }
                        // decoded text is not used
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        // The size checks above leave exactly one element, so single returns it
                        // without throwing.
                        instance = (CleanupMatrixWPService) CollectionsKt.single(loader);
                    }
                    Unit unit = Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }
            }
            // Reads the volatile field once so the value checked is the value returned.
            CleanupMatrixWPService service = instance;
            Intrinsics.checkNotNull(service);
            return service;
        }
    }
}
