/*
 * Runs the login preparation for type 12: it reads a path from the incoming bundle, sends it
 * through RequestSender with id 12, and turns the request callbacks into LoginListener events.
 * Only prepareFromBundle does work here, because prepare and doPrepare are empty, so a bundle is
 * needed.
 */
package account.login.task;

import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import app.sdk.core.http.api.ResultCallback;
import account.sdk.core.login.model.ContentRecord;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BaseLoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ContextProvider;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;

public class PrepareLoginPresenter extends BaseLoginPresenter {
    public PrepareLoginPresenter(ContextProvider provider, int type) {
        super(provider, type);
    }

    @Override
    public void prepareFromBundle(Bundle parameters, final LoginListener callback) {
        if (callback != null) {
            callback.onPrePrepare(this.type);
        }
        // Without a bundle no request is made, and the listener gets onPrePrepare followed by
        // onPrepareFinish.
        if (parameters == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        // The key comes from StringDecryptor, and a bundle without that entry leaves path null.
        String path = parameters.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        RequestSender requestSender = new RequestSender(this.contextProvider.getContext());
        ResultCallback<ContentRecord> taskCallback = new ResultCallback<ContentRecord>() {
            @Override
            public void onStart() {
                // onPreLogin marks the start of the request, after onPrePrepare and before any
                // result.
                LoginListener loginListener = callback;
                if (loginListener != null) {
                    loginListener.onPreLogin(PrepareLoginPresenter.this.type);
                }
            }

            @Override
            public void onSuccess(ContentRecord contentRecord) {
                // The record is applied to the context before the listener is told, and it is
                // applied even when the listener is null.
                contentRecord.applyTo(PrepareLoginPresenter.this.contextProvider.getContext(), contentRecord);
                LoginListener loginListener = callback;
                if (loginListener != null) {
                    loginListener.onPrepareFinish();
                    callback.onPrepared(contentRecord);
                }
            }

            @Override
            public void onError(int code, String error) {
                LoginListener loginListener = callback;
                if (loginListener != null) {
                    loginListener.onPrepareFinish();
                    // This always reports -101, so the request's code is dropped and only its
                    // message passes on.
                    callback.onLoginFailed(-101, error);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        requestSender.sendWithId(path, 12, taskCallback);
    }

    @Override
    public void doPrepare(LoginListener loginListener) {
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
