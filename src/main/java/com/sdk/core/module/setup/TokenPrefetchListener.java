/*
 * Passes the login SDK's outcome on to the optional Boolean callback given to
 * LoginManager.prefetchToken. A failure invokes it with false; a prepared record first refreshes
 * AccountSync and only then invokes it with true. A null callback is skipped, and the remaining
 * three hooks do nothing.
 */
package com.sdk.core.module.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import account.sdk.core.login.model.ContentRecord;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;

public final class TokenPrefetchListener implements LoginListener {
    public final Function1<Boolean, Unit> callback;

    public TokenPrefetchListener(Function1<? super Boolean, Unit> callback) {
        // The unchecked cast narrows the wildcard type so invoke can take a Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        Function1<Boolean, Unit> listener = callback;
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onPrepared(ContentRecord contentRecord) {
        AccountSync.getInstance().refresh();
        Function1<Boolean, Unit> listener = callback;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void onPreLogin(int code) {
    }

    @Override
    public void onPrePrepare(int code) {
    }

    @Override
    public void onPrepareFinish() {
    }
}
