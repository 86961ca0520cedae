/*
 * Holds the context provider and login type that all presenters share. The default
 * prepareFromBundle ignores its bundle and falls through prepare to the subclass's doPrepare.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.os.Bundle;

import app.sdk.Sdk;

public abstract class BaseLoginPresenter implements LoginPresenter {
    public ContextProvider contextProvider;
    public int type;

    public BaseLoginPresenter(ContextProvider provider, int type) {
        this.contextProvider = provider;
        this.type = type;
        if (Sdk.getLoader() != null) {
            new Bundle();
        }
    }

    @Override
    public void prepare(LoginListener loginListener) {
        doPrepare(loginListener);
    }

    /**
     * Both prepare and the default prepareFromBundle call this, so it is the only hook a subclass
     * needs when it doesn't override prepareFromBundle.
     */
    public abstract void doPrepare(LoginListener loginListener);

    @Override
    public void requestLogin(String pwd, LoginListener loginListener) {
    }

    @Override
    public void prepareFromBundle(Bundle origin, LoginListener loginListener) {
        prepare(loginListener);
    }
}
