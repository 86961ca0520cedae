package cn.com.chinatelecom.account.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the China Telecom account (sign-in) SDK's entry, which is not served and not rebuilt:
 * it holds the application context that the SDK keeps and that the ad-intercept list adapters read.
 * It signs nobody in: a pre-login request is refused at once with a result that holds no number.
 */
public final class CtAuth {
    public static Context mContext = currentApplication();

    /** Result code of every request: the sign-in service is not available. */
    public static final int CODE_UNAVAILABLE = -1;
    private static final CtAuth INSTANCE = new CtAuth();

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("result", CODE_UNAVAILABLE);
            result.put("msg", "sign-in service not available");
        } catch (JSONException e) {
        }
        listener.onResult(result.toString());
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
