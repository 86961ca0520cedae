/*
 * Runs one of three login requests through RequestSender and passes the result to a single
 * LoginListener. doPrepare chooses the path from the bundle stored by prepareFromBundle. A
 * non-empty token goes to loginWithToken; otherwise a non-empty username goes to loginCached; with
 * neither, the listener is only finished. requestLogin goes through login, which sends the stored
 * account record and loads it on first use. Each request path calls onPrepareFinish and then
 * onPrepared or onLoginFailed.
 */
package account.login.task;

import android.os.Bundle;
import android.text.TextUtils;

import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BaseLoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ContextProvider;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;
import account.sdk.core.login.model.ContentRecord;
import app.sdk.core.account.report.ReportDispatcher;
import app.account2.AccountHelper;
import app.sdk.core.http.api.ResultCallback;
import app.ui.splash.progress.StringDecryptor;

public class LoginTask extends BaseLoginPresenter {

    /**
     * Reused by login as the record to send; filled lazily from AccountHelper or by a successful
     * loginWithToken, and never cleared here.
     */
    public ContentRecord account;
    /**
     * Bundle last passed to prepareFromBundle; while it is null, doPrepare finishes without any
     * request.
     */
    public Bundle extras;

    public LoginTask(ContextProvider provider, int flags) {
        super(provider, flags);
    }

    /**
     * getType, getCode, getFlags, getSource and getSessionType all return the same type field;
     * getContextProvider and contextProviderOf both return contextProvider.
     */
    public static int getType(LoginTask task) {
        return task.type;
    }

    public static ContextProvider getContextProvider(LoginTask task) {
        return task.contextProvider;
    }

    /**
     * Returns its argument so the assignment can be used as an expression.
     */
    public static ContentRecord setAccount(LoginTask task, ContentRecord account) {
        task.account = account;
        return account;
    }

    public static int getCode(LoginTask task) {
        return task.type;
    }

    public static int getFlags(LoginTask task) {
        return task.type;
    }

    public static ContextProvider contextProviderOf(LoginTask task) {
        return task.contextProvider;
    }

    public static int getSource(LoginTask task) {
        return task.type;
    }

    public static int getSessionType(LoginTask task) {
        return task.type;
    }

    @Override
    public void doPrepare(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // With no bundle there is nothing to log in with, so the listener gets onPrepareFinish
        // right after onPrePrepare and no request or report is made.
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        String token = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String mode = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A token takes precedence over a username: when both are present only loginWithToken
        // runs, and mode is passed along as read, possibly null.
        if (!TextUtils.isEmpty(token)) {
            loginWithToken(token, mode, listener);
            return;
        }

        String username = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        boolean skipSync = extras.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // An empty or absent username falls through to a bare onPrepareFinish; getBoolean yields
        // false for a missing key, so sync runs by default.
        if (!TextUtils.isEmpty(username)) {
            // Neither loginCached nor loginWithToken calls onPrePrepare, so the call at the top of
            // doPrepare is the only one on these paths.
            loginCached(username, skipSync, listener);
        } else if (listener != null) {
            listener.onPrepareFinish();
        }
    }

    @Override
    public void requestLogin(String username, LoginListener listener) {
        // Always passes skipSync false, so a successful login reached here is always synced
        // through content.sync.
        login(username, false, listener);
    }

    @Override
    public void prepareFromBundle(Bundle bundle, LoginListener listener) {
        // doPrepare reads extras, so the bundle is stored before delegating to the superclass.
        extras = bundle;
        super.prepareFromBundle(bundle, listener);
    }

    public void login(String username, boolean skipSync, LoginListener listener) {
        if (listener != null) {
            // Unlike the two bundle-driven paths, login issues its own onPrePrepare because
            // requestLogin reaches it without passing through doPrepare.
            listener.onPrePrepare(type);
        }
        ReportDispatcher.INSTANCE.reportStart(type);
        // The record is looked up at most once per task; later calls reuse it, including one
        // stored by a successful token login.
        if (account == null) {
            account = AccountHelper.queryAccount(contextProvider.getContext());
        }
        new RequestSender(contextProvider.getContext()).sendWithRecord(account, username, skipSync, type, new ResultCallback<ContentRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(getFlags(LoginTask.this));
                }
            }

            @Override
            public void onSuccess(ContentRecord content) {
                // skipSync only suppresses the local sync; the listener is notified either way.
                if (!skipSync) {
                    content.sync(getContextProvider(LoginTask.this).getContext(), content);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onPrepared(content);
                }
            }

            @Override
            public void onError(int code, String message) {
                // The failure is reported with the type field first, then the code and message,
                // before the listener hears of it.
                ReportDispatcher.INSTANCE.sendWithValue(getCode(LoginTask.this), code, message);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public final void loginWithToken(String token, String mode, final LoginListener listener) {
        // Token login reports through dispatched bundles rather than reportStart and
        // sendWithValue: once before sending and once on each outcome.
        Bundle report = new Bundle();
        report.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        report.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        report.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ReportDispatcher.INSTANCE.dispatch(report);
        new RequestSender(contextProvider.getContext()).sendWithCondition(token, type, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), mode, new ResultCallback<ContentRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(getSessionType(LoginTask.this));
                }
            }

            @Override
            public void onSuccess(ContentRecord content) {
                Bundle r = new Bundle();
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ReportDispatcher.INSTANCE.dispatch(r);
                // The returned record becomes the task's account, so a later login sends it
                // instead of querying AccountHelper; this path does not call content.sync.
                setAccount(LoginTask.this, content);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onPrepared(content);
                }
            }

            @Override
            public void onError(int code, String message) {
                Bundle r = new Bundle();
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // This path has no sendWithValue: the failure report is only this bundle, and the
                // code and message go to the listener alone.
                ReportDispatcher.INSTANCE.dispatch(r);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public final void loginCached(String username, boolean skipSync, final LoginListener listener) {
        // Same callback shape as login, but it sends the username and skipSync with no stored
        // account record and does not call onPrePrepare.
        ReportDispatcher.INSTANCE.reportStart(type);
        new RequestSender(contextProvider.getContext()).sendWithOption(username, skipSync, type, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new ResultCallback<ContentRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(getType(LoginTask.this));
                }
            }

            @Override
            public void onSuccess(ContentRecord content) {
                if (!skipSync) {
                    content.sync(contextProviderOf(LoginTask.this).getContext(), content);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onPrepared(content);
                }
            }

            @Override
            public void onError(int code, String message) {
                ReportDispatcher.INSTANCE.sendWithValue(getSource(LoginTask.this), code, message);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
