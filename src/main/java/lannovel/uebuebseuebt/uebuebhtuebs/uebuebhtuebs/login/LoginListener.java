package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import account.sdk.core.login.model.ContentRecord;

public interface LoginListener {
    void onLoginFailed(int i, String str);

    void onPreLogin(int i);

    void onPrePrepare(int i);

    void onPrepareFinish();

    void onPrepared(ContentRecord contentRecord);
}
