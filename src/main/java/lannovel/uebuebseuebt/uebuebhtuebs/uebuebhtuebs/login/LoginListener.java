/*
 * Receives the prepare start and finish, the request start, the prepared record, or a failure.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import account.sdk.core.login.model.ContentRecord;

public interface LoginListener {
    void onLoginFailed(int code, String message);

    void onPreLogin(int type);

    void onPrePrepare(int type);

    void onPrepareFinish();

    void onPrepared(ContentRecord contentRecord);
}
