/*
 * Runs one login type through two request paths that report to an optional LoginListener.
 * requestLogin calls loginInternal, which sends the caller's string along with an account record
 * through RequestSender.sendWithRecord; doPrepare instead reads two values from the bundle stored
 * by prepareFromBundle and sends them through sendWithDetail. userInfo is shared between the
 * paths: loginInternal loads it from AccountHelper only while it is null, and each successful
 * doPrepare replaces it with the returned record. On both paths the listener sees onPrePrepare
 * first, then onPreLogin when the request starts, then usually onPrepareFinish followed by
 * onPrepared or onLoginFailed.
 */
package account.login.task;

import android.os.Bundle;

import app.sdk.Sdk;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BaseLoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ContextProvider;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;
import account.sdk.core.login.model.ContentRecord;
import app.account2.AccountHelper;
import app.sdk.core.http.api.ResultCallback;
import app.ui.splash.progress.StringDecryptor;

public class AccountLoginTask extends BaseLoginPresenter {
    /**
     * Set only by prepareFromBundle; while it is null, doPrepare sends nothing and only finishes
     * the prepare step.
     */
    public Bundle savedBundle;
    /**
     * The record that loginInternal passes to sendWithRecord, so a record returned by doPrepare is
     * the one sent on the next login.
     */
    public ContentRecord userInfo;

    public AccountLoginTask(ContextProvider contextProvider, int i) {
        super(contextProvider, i);
    }

    /**
     * When z is true, the returned record is not saved locally; requestLogin always passes false,
     * so its result is saved. A null listener is allowed, and every callback checks for it.
     */
    public void loginInternal(String str, final boolean z, final LoginListener loginListener) {
        if (loginListener != null) {
            loginListener.onPrePrepare(this.type);
        }
        // AccountHelper is queried only while no record is cached, so repeated logins reuse the
        // same record until doPrepare replaces it.
        if (this.userInfo == null) {
            this.userInfo = AccountHelper.queryAccount(this.contextProvider.getContext());
        }
        new RequestSender(this.contextProvider.getContext()).sendWithRecord(this.userInfo, str, z, this.type, new ResultCallback<ContentRecord>() {
            // onFinish does no work; every listener call comes from onStart, onSuccess or onError.
            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
                LoginListener listener = loginListener;
                if (listener != null) {
                    listener.onPreLogin(AccountLoginTask.this.type);
                }
            }

            @Override
            public void onSuccess(ContentRecord contentRecord) {
                // With z false, as it is from requestLogin, the record is stored before the
                // listener hears of it.
                if (!z) {
                    contentRecord.saveRecord(AccountLoginTask.this.contextProvider.getContext(), contentRecord);
                }
                LoginListener listener = loginListener;
                if (listener != null) {
                    // onPrepareFinish always comes before onPrepared, so a listener can close its
                    // prepare state before it handles the result.
                    listener.onPrepareFinish();
                    loginListener.onPrepared(contentRecord);
                }
            }

            @Override
            public void onError(int code, String message) {
                LoginListener listener = loginListener;
                if (listener != null) {
                    listener.onPrepareFinish();
                    loginListener.onLoginFailed(code, message);
                }
            }
        });
    }

    @Override
    public void doPrepare(LoginListener loginListener) {
        if (loginListener != null) {
            loginListener.onPrePrepare(this.type);
        }
        // Without a stored bundle the listener gets onPrePrepare and then onPrepareFinish, with no
        // request made.
        if (this.savedBundle == null) {
            if (loginListener != null) {
                loginListener.onPrepareFinish();
                return;
            }
            return;
        }
        // Both values come from the stored bundle under keys produced by StringDecryptor; a
        // missing key gives null, which is passed on to sendWithDetail as it is.
        String string = this.savedBundle.getString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        String string2 = this.savedBundle.getString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        new RequestSender(this.contextProvider.getContext()).sendWithDetail(string, this.type, StringDecryptor.decrypt(new byte[0], new byte[0]), string2, new ResultCallback<ContentRecord>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
                LoginListener listener = loginListener;
                if (listener != null) {
                    listener.onPreLogin(AccountLoginTask.this.type);
                }
            }

            @Override
            public void onSuccess(ContentRecord contentRecord) {
                // The cached record is updated on every success, even when saveRecord below is
                // skipped.
                AccountLoginTask.this.userInfo = contentRecord;
                // The record is written to local storage only while the SDK converter reports
                // itself active.
                if (Sdk.getConverter().isActive()) {
                    contentRecord.saveRecord(AccountLoginTask.this.contextProvider.getContext(), contentRecord);
                }
                LoginListener listener = loginListener;
                if (listener != null) {
                    listener.onPrepareFinish();
                    loginListener.onPrepared(contentRecord);
                }
            }

            @Override
            public void onError(int code, String message) {
                // With no listener the failure is not reported anywhere.
                if (loginListener != null) {
                    // type 7 with error 40004 reports the failure without finishing the prepare step
                    if (AccountLoginTask.this.type != 7 || code != 40004) {
                        loginListener.onPrepareFinish();
                        loginListener.onLoginFailed(code, message);
                        return;
                    }
                    loginListener.onLoginFailed(code, message);
                }
            }
        });
    }

    @Override
    public void prepareFromBundle(Bundle bundle, LoginListener loginListener) {
        // The bundle is stored before the superclass handles it, so a later doPrepare on this
        // instance reads this bundle.
        this.savedBundle = bundle;
        super.prepareFromBundle(bundle, loginListener);
    }

    @Override
    public void requestLogin(String str, LoginListener loginListener) {
        // Passes false, so a successful login always saves the returned record.
        loginInternal(str, false, loginListener);
    }
}
