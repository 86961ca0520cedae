/*
 * Holds a single Controller built during class initialization. Calling its start() stores a true
 * boolean flag through PrefsFacade under a key from StringDecryptor.
 */
package app.core.base.feature.util2;

import app.ui.splash.progress.StringDecryptor;
import app.client.core.payment.alipay.PrefsFacade;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsHolder {
    public static final Controller INSTANCE;

    static {
        // 结果未被使用
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The marker constructor only delegates to the no-argument one, so passing null is enough.
        INSTANCE = new Controller(null);
    }

    public static final class Controller {
        public Controller() {
        }

        public final void start() {
            PrefsFacade.INSTANCE.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        }

        public Controller(DefaultConstructorMarker marker) {
            this();
        }
    }
}
