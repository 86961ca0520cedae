/*
 * Runs a single-request login that submits one bundle value with a second key through
 * RequestSender.submitWithPair, and reports the login type to ReportDispatcher before sending.
 * doPrepare is empty, so prepareFromBundle drives the whole flow. Unlike the other tasks,
 * onPrepareFinish is called only when the bundle is null; after a request the listener gets just
 * onPrepared or onLoginFailed. Errors with code -100 are also passed to ReportDispatcher with
 * their original code.
 */
package account.login.task;

import android.os.Bundle;

import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BaseLoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ContextProvider;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;
import account.sdk.core.login.model.ContentRecord;
import app.sdk.core.account.report.ReportDispatcher;
import app.sdk.core.http.api.ResultCallback;
import app.ui.splash.progress.StringDecryptor;

public class RegisterLoginTask extends BaseLoginPresenter {
    public RegisterLoginTask(ContextProvider contextProvider, int i) {
        super(contextProvider, i);
    }

    /**
     * Does nothing; all the work happens in prepareFromBundle.
     */
    @Override
    public void doPrepare(LoginListener loginListener) {
    }

    @Override
    public void prepareFromBundle(Bundle bundle, final LoginListener loginListener) {
        if (loginListener != null) {
            loginListener.onPrePrepare(this.type);
        }
        // A null bundle skips both the type report and the request, and only finishes the prepare
        // step.
        if (bundle == null) {
            if (loginListener != null) {
                loginListener.onPrepareFinish();
                return;
            }
            return;
        }
        // Reported once for each attempt that has a bundle, before the request starts and whatever
        // its result.
        ReportDispatcher.INSTANCE.reportType(this.type);
        String string = bundle.getString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        new RequestSender(this.contextProvider.getContext()).submitWithPair(string, StringDecryptor.decrypt(new byte[0], new byte[0]), new ResultCallback<ContentRecord>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
                LoginListener listener = loginListener;
                if (listener != null) {
                    listener.onPreLogin(RegisterLoginTask.this.type);
                }
            }

            @Override
            public void onSuccess(ContentRecord contentRecord) {
                // The record is saved before the listener hears of it, and it is saved with or
                // without a listener.
                contentRecord.saveRecord(RegisterLoginTask.this.contextProvider.getContext(), contentRecord);
                LoginListener listener = loginListener;
                if (listener != null) {
                    // No onPrepareFinish here, so after a request the listener gets only the
                    // result.
                    listener.onPrepared(contentRecord);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginListener listener = loginListener;
                if (listener != null) {
                    // The listener always gets -101 in place of the server's code; the original
                    // code is kept only for the report below.
                    listener.onLoginFailed(-101, message);
                }
                // Only -100 is reported, and it is reported even when the listener is null.
                if (code == -100) {
                    ReportDispatcher.INSTANCE.sendWithValue(RegisterLoginTask.this.type, code, message);
                }
            }
        });
    }
}
