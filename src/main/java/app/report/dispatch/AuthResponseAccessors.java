/*
 * Null-safe reads of a ContentRecord login record. isValid checks the record itself, while the
 * three getters return the user name, access token or refresh token only when the record's
 * priority is 1, and null otherwise. getStoredRefreshToken passes the result of
 * AccountHelper.queryAccount to the refresh-token getter, so the same null and priority rules
 * apply to it.
 */
package app.report.dispatch;

import android.content.Context;
import android.text.TextUtils;

import app.account2.AccountHelper;
import account.sdk.core.login.model.ContentRecord;

public class AuthResponseAccessors {

    /**
     * Returns true only for a non-null record whose mode is 4 and whose access token is neither
     * null nor empty; priority is not checked here.
     */
    public static boolean isValid(ContentRecord response) {
        if (response == null) {
            return false;
        }

        // Mode must be 4
        if (response.mode != 4) {
            return false;
        }

        // Access token must be non-empty
        return !TextUtils.isEmpty(response.accessToken);
    }

    public static String getUserName(ContentRecord response) {
        if (response == null) {
            return null;
        }

        // Priority must be 1 to return user name
        if (response.priority != 1) {
            return null;
        }

        return response.description;
    }

    public static String getAccessToken(ContentRecord response) {
        if (response == null) {
            return null;
        }

        // Priority must be 1 to return access token
        if (response.priority != 1) {
            return null;
        }

        return response.accessToken;
    }

    public static String getRefreshToken(ContentRecord response) {
        if (response == null) {
            return null;
        }

        // Priority must be 1 to return refresh token
        if (response.priority != 1) {
            return null;
        }

        return response.refreshToken;
    }

    public static String getStoredRefreshToken(Context ctx) {
        ContentRecord account = AccountHelper.queryAccount(ctx);
        return getRefreshToken(account);
    }
}
