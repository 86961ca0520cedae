package trade.cleanup.matrices.main.spi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;

import com.google.common.collect.Iterables;

import app.core.module.ui.theme.ThemeStyle;
import app.ui.splash.progress.StringDecryptor;

import runtime.ServiceException;
import runtime.Unit;
import runtime.internal.checks.Checks;
import runtime.collections.ServiceFactory;

import java.util.ServiceLoader;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public interface CleanupMatrixWPService {
    Companion COMPANION = Companion.$$INSTANCE;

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
            if (instance == null) {
                Lock lock = LOCK;
                lock.lock();
                try {
                    if (instance == null) {
                        ServiceLoader<CleanupMatrixWPService> loader = ServiceLoader.load(CleanupMatrixWPService.class);
                        int size = Iterables.size(loader);
                        if (size == 0) {
                            throw new ServiceException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(CleanupMatrixWPService.class)
                                    + ".");
                        }
                        if (size != 1) {
                            throw new ServiceException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + size
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    + String.valueOf(CleanupMatrixWPService.class) + ".");
                        }
                        // decoded text is not used
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        instance = (CleanupMatrixWPService) ServiceFactory.single(loader);
                    }
                    Unit unit = Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }
            }
            CleanupMatrixWPService service = instance;
            Checks.checkNotNull(service);
            return service;
        }
    }
}
