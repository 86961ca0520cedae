/*
 * Declares the user account and session service. It covers login and login requests with Boolean
 * result callbacks, logout and session clearing, purchase checks, token and timestamp getters,
 * state flags, and listener registration. Implementations are registered in ServiceRegistry and
 * reached through UserSession.locator, whose get() reads the registry map under its lock and
 * throws ServiceNotFoundException if no UserSession is stored. The Defaults helpers fill chosen
 * parameters before delegating to the matching method and reject any non-null trailing object.
 */
package app.core.shared.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ui.splash.progress.StringDecryptor;
import app.sdk.core.api.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface UserSession {
    int getCodeFor(String string);

    String buildKey(String string, String string2);

    int getState();

    boolean isActive();

    /**
     * Defaults.loginWithDefaults can pass null as the callback, so implementations may receive
     * either a callback or null.
     */
    void login(Context context, int n, Function1<? super Boolean, Unit> callback);

    boolean isVerified();

    /**
     * As with login, the requestLogin default helper can hand this method a null callback.
     */
    void requestLogin(Context context, int n, Function1<? super Boolean, Unit> callback);

    void logout();

    void showLoginDialog(Activity activity, boolean bl, int n, Function1<? super Boolean, Unit> function1);

    Intent createLoginIntent(Context context);

    /**
     * Through Defaults.checkPurchaseWithDefaults, the second int may arrive as -1 and the callback
     * as null.
     */
    void checkPurchase(Context context, int n, int n2, Function1<? super Boolean, Unit> callback);

    void oneStepLogin(Activity activity);

    void registerListener(ResultCallback resultCallback);

    long getTokenIssuedAt();

    String getToken(String string);

    long getRefreshedAt();

    long getUserId();

    long getExpiresAt();

    String getAccountName();

    boolean isLoggedIn();

    boolean isSessionValid();

    boolean isTrial();

    boolean isPaid();

    String getSessionId();

    /**
     * Defaults.hasValidUntilWithDefaults supplies 0 for the argument when mask bit 1 is set.
     */
    boolean hasValidUntil(long n);

    void init(Context context);

    void clearSession(Context context);

    int getVersion();

    void addObserver(Function2<? super Long, ? super String, Unit> function2);

    /**
     * This is declared among the methods, but as an interface field it is a static constant shared
     * by all callers.
     */
    UserLocator locator = UserLocator.instance;

    boolean isOnline();

    boolean isEnabled();

    int getRetryCount();

    void setEventHandler(ResultCallback resultCallback);

    void configure(Context context, boolean bl, String string);

    long getSyncTime();

    /** The milliseconds a page that closes only for paid users (AutoFinishActivity) waits before it tries. */
    long getFinishDelay();

    static final class UserLocator {
        public static final UserLocator instance = new UserLocator();

        public final UserSession get() {
            // The registry lock is held only around the map read and is released in finally, even
            // if the read throws.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            UserSession service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(UserSession.class);
                service = serviceObj instanceof UserSession ? (UserSession) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            // An absent entry or one that is not a UserSession leaves service null and leads to
            // ServiceNotFoundException.
            if (service != null) return service;
            String name = UserSession.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

    // Default-argument helpers: each set bit in the mask selects the default for one parameter.
    static final class Defaults {
        public static void loginWithDefaults(UserSession userSession, Context context, int n, Function1 callback, int n2, Object object) {
            // Every helper rejects a non-null trailing object before touching any argument, so
            // callers must pass null there.
            if (object != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Example: n2 = 4 or 6 drops the callback so login receives null, while n2 = 0 or 2
            // keeps the caller's callback.
            if ((n2 & 4) != 0) {
                callback = null;
            }
            userSession.login(context, n, callback);
        }

        public static void requestLoginWithDefaults(UserSession userSession, Context context, int n, Function1 callback, int n2, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Bit 4 is the callback bit here too, so n2 = 4 makes requestLogin receive a null
            // callback.
            if ((n2 & 4) != 0) {
                callback = null;
            }
            userSession.requestLogin(context, n, callback);
        }

        public static void checkPurchaseWithDefaults(UserSession userSession, Context context, int n, int n2, Function1 callback, int n3, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Bits act independently: n3 = 12 gives n2 = -1 and a null callback, n3 = 4 resets
            // only n2, and n3 = 8 clears only the callback.
            if ((n3 & 4) != 0) {
                n2 = -1;
            }
            if ((n3 & 8) != 0) {
                callback = null;
            }
            userSession.checkPurchase(context, n, n2, callback);
        }

        public static boolean hasValidUntilWithDefaults(UserSession userSession, long l, int n, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Only bit 1 is read here: n = 1 or 3 replaces l with 0L, while n = 2 keeps the
            // caller's l.
            if ((n & 1) != 0) {
                l = 0L;
            }
            return userSession.hasValidUntil(l);
        }
    }

}
