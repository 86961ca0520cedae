// Stand-in for the China Unicom sign-in SDK's entry (not served; the carrier's sign-in service is not
// rebuilt). It signs nobody in: every number or login request is refused at once with a result that
// holds no number and no token.
package com.unicom.xiaowo.account.shield;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class UniAccountHelper {
    /** Result code of every request: the sign-in service is not available. */
    public static final int CODE_UNAVAILABLE = -1;
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    private UniAccountHelper() {
    }

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey) {
    }

    public void setLogEnable(boolean enabled) {
    }

    public void mobileAuth(int timeout, ResultListener listener) {
        refuse(listener);
    }

    public void login(int timeout, ResultListener listener) {
        refuse(listener);
    }

    private static void refuse(ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", CODE_UNAVAILABLE);
            result.put("resultMsg", "sign-in service not available");
        } catch (JSONException e) {
        }
        listener.onResult(result.toString());
    }
}
