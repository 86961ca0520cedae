/*
 * Defines the three entry points every presenter offers, plus a factory that maps a login type
 * number to its presenter class. create first rejects any type that AppRequestHelper doesn't
 * accept and then switches on the type. createForContext wraps a raw Context in the right
 * ContextProvider before it calls create.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.content.Context;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import app.report.dispatch.AppRequestHelper;
import platform.sdk.core.account.errors.AuthException;
import account.login.task.LoginQueue;
import account.login.task.LoginTask;
import account.login.task.SecondaryLoginTask;
import account.login.task.PrepareLoginPresenter;
import account.login.task.QuickLoginTask;
import account.login.task.RegisterLoginTask;
import account.login.task.StandardLoginPresenter;
import account.login.task.AccountLoginTask;

public interface LoginPresenter {
    void prepare(LoginListener listener);

    void prepareFromBundle(Bundle bundle, LoginListener listener);

    void requestLogin(String userId, LoginListener listener);

    public static class Factory {
        // Picks the presenter for the given login type; unknown supported types give null.
        public static LoginPresenter create(ContextProvider provider, int type) throws AuthException {
            // A rejected type throws AuthException carrying the type, before any presenter is
            // built.
            if (!AppRequestHelper.hasMatchingStatus(type)) {
                throw new AuthException(type, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            switch (type) {
                case 3:
                    return new RegisterLoginTask(provider, type);
                case 7:
                    return new AccountLoginTask(provider, type);
                case 8:
                    return new LoginTask(provider, type);
                case 9:
                    return new StandardLoginPresenter(provider, type);
                case 11:
                    return new LoginQueue(provider, type);
                case 12:
                    return new PrepareLoginPresenter(provider, type);
                case 14:
                    return new QuickLoginTask(provider, type);
                case 15:
                    return new SecondaryLoginTask(provider, type);
                default:
                    return null;
            }
        }

        public static LoginPresenter createForContext(Context context, int type) throws AuthException {
            // The provider is built before create runs, so createForContext(appContext, 9) with a
            // non-Activity context fails with ClassCastException in ActivityContext before the
            // type check. Only type 11 accepts any Context.
            return create(type == 11 ? new ContextHolder(context) : new ActivityContext(context), type);
        }
    }
}
