/*
 * Receives the outcome of the verification step that requestVerifyCode starts with login type 8. A
 * failure first shows the loading dialog through LoginManager.finishLogin and then reports an
 * event. A prepared record is first recorded as a login with the task state tracker, then
 * reported. The pre-login hook only logs its code, and the two preparation hooks do nothing.
 */
package com.sdk.core.module.setup;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;
import app.client.core.biz.state.TaskUtils;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.analytics.tracking.event.EventParams;

import account.sdk.core.login.model.ContentRecord;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;

public final class LoginCallback implements LoginListener {
    @Override
    public void onLoginFailed(int code, String msg) {
        LoginManager.finishLogin(LoginManager.INSTANCE);
        EventParams eventParams = new EventParams();
        eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.createReporter().report();
    }

    @Override
    public void onPreLogin(int code) {
        Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(code)));
    }

    @Override
    public void onPrePrepare(int code) {
    }

    @Override
    public void onPrepareFinish() {
    }

    @Override
    public void onPrepared(ContentRecord contentRecord) {
        // The login is recorded before the event is built, so an exception while reporting cannot
        // undo the record.
        TaskUtils.activityManager2.recordLogin();
        EventParams eventParams = new EventParams();
        eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.createReporter().report();
    }
}
