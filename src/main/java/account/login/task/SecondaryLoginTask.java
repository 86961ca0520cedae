/*
 * Runs a single-request login that sends one bundle value with a second key through
 * RequestSender.sendWithExtra, saves the returned record and passes it to the optional listener.
 * doPrepare is empty, so prepareFromBundle drives the flow. onPrepareFinish is called only when
 * the bundle is null; after a request the listener gets onPreLogin and then either onPrepared or
 * onLoginFailed. On failure both the server's code and its message are replaced.
 */
package account.login.task;

import android.os.Bundle;

import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BaseLoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ContextProvider;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;
import account.sdk.core.login.model.ContentRecord;
import app.sdk.core.http.api.ResultCallback;
import app.ui.splash.progress.StringDecryptor;

public class SecondaryLoginTask extends BaseLoginPresenter {
    public SecondaryLoginTask(ContextProvider contextProvider, int i) {
        super(contextProvider, i);
    }

    /**
     * Does nothing; this type is prepared only through prepareFromBundle.
     */
    @Override
    public void doPrepare(LoginListener loginListener) {
    }

    @Override
    public void prepareFromBundle(Bundle bundle, final LoginListener loginListener) {
        if (loginListener != null) {
            loginListener.onPrePrepare(this.type);
        }
        // A null bundle finishes the prepare step at once, and no request is made.
        if (bundle == null) {
            if (loginListener != null) {
                loginListener.onPrepareFinish();
                return;
            }
            return;
        }
        // A missing key gives null, which is passed to sendWithExtra unchanged.
        String string = bundle.getString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        new RequestSender(this.contextProvider.getContext()).sendWithExtra(string, StringDecryptor.decrypt(new byte[0], new byte[0]), new ResultCallback<ContentRecord>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
                LoginListener listener = loginListener;
                if (listener != null) {
                    listener.onPreLogin(SecondaryLoginTask.this.type);
                }
            }

            @Override
            public void onSuccess(ContentRecord contentRecord) {
                // The record is saved whether or not a listener is present, and before onPrepared.
                contentRecord.saveRecord(SecondaryLoginTask.this.contextProvider.getContext(), contentRecord);
                LoginListener listener = loginListener;
                if (listener != null) {
                    listener.onPrepared(contentRecord);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginListener listener = loginListener;
                if (listener != null) {
                    // Every failure is reported as -1 with a fixed message from StringDecryptor;
                    // the server's code and message are both dropped.
                    listener.onLoginFailed(-1, StringDecryptor.decrypt(new byte[0], new byte[0]));
                }
            }
        });
    }
}
