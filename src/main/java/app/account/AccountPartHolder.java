/*
 * Keeps one process-wide AccountPartApi that may be installed once, from any thread.
 */
package app.account;

import androidx.annotation.AnyThread;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

public class AccountPartHolder {
    public static final AtomicReference<AccountPartApi> api = new AtomicReference<>();

    @AnyThread
    public static void setApi(AccountPartApi accountPartApi) {
        // Succeeds only while the reference is still null, so any second call, even with the same
        // object, throws.
        if (!api.compareAndSet(null, accountPartApi)) {
            throw new AssertionError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
