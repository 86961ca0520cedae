/*
 * Runs phone-number verification requests through one shared manager. init must run first: it
 * stores the application context, sets up DeviceInfo and marks the manager initialized.
 * requestVerify wraps the caller's RequestCallback in a VerifyCallback and hands it to
 * startVerify. startVerify checks state and parameters before starting a VerifyTask. The static
 * timeout is shared across the class, and setTimeout passes every new value through
 * normalizeTimeout.
 */
package cn.jiguang.verifysdk.request;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.request.callback.VerifyCallback;
import cn.jiguang.verifysdk.deviceinfo.DeviceInfo;
import cn.jiguang.verifysdk.verify.VerifyRequest.VerifyTask;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

public class VerifyManager {
    public boolean initialized;
    public Context appContext;
    /**
     * Created lazily by getInstance on first use and reused after that.
     */
    public static VerifyManager instance = null;
    /**
     * Default of 30000 ms, the same value normalizeTimeout falls back to.
     */
    public static long timeout = 30000;

    public static VerifyManager getInstance() {
        if (instance == null) {
            instance = new VerifyManager();
        }
        return instance;
    }

    /**
     * slotId and extno go to VerifyTask unchanged. The task starts only when checkParams passes,
     * and checkParams has already reported any failure through the callback.
     */
    private void startVerify(Context context, String appKey, String sign, String router, int slotId, int extno, final VerifyCallback verifyCallback) {
        if(!this.checkParams(appKey, sign, router, verifyCallback)) {
            return;
        }

        VerifyTask task = new VerifyTask(context, appKey, sign, router, slotId, extno, verifyCallback);
        task.start();
    }

    /**
     * Checks run in order: initialization first (3001), then appKey (3002), then callback.
     * TextUtils.isEmpty treats null and "" alike. sign and router are not checked. Returns true
     * only when every check passes.
     */
    private boolean checkParams(String appKey, String sign, String router, VerifyCallback callback) {
        if(!this.initialized || this.appContext == null) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            callback.onFailure(3001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        } else if(TextUtils.isEmpty(appKey)) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            callback.onFailure(3002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        } else if(callback == null) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        } else {
            return true;
        }
    }

    public void setTimeout(long timeout) {
        VerifyManager.timeout = normalizeTimeout(timeout);
    }

    /**
     * A repeat call only reports 1007 and keeps the earlier context. A null context only logs and
     * leaves initialized false, so later requests fail with 3001.
     */
    public void init(Context context) {
        if(this.initialized) {
            Reporter.report(1007, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if(context == null) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // Keeps the application context rather than the one passed in, so the manager does not
            // hold a short-lived component.
            this.appContext = context.getApplicationContext();
            DeviceInfo.getInstance().init(context);

            Reporter.report(1008, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Set last, so the flag is true only after the context and DeviceInfo are ready.
            this.initialized = true;
        }
    }

    /**
     * Slot and extno are fixed at 0. Success is reported as code 3000 with the token, and a
     * failure passes its code and message through. With a null requestCallback, results are
     * dropped.
     */
    public void requestVerify(Context context, String appKey, final String sign, String router, final RequestCallback<String> requestCallback) {
        this.startVerify(context, appKey, sign, router, 0, 0, new VerifyCallback() {
            @Override
            public void onSuccess(String token) {
                if(requestCallback != null) {
                    requestCallback.onResult(3000, token);
                }

            }

            @Override
            public void onFailure(int errorCode, String errStr) {
                if(requestCallback != null) {
                    requestCallback.onResult(errorCode, errStr);
                }
            }
        });
    }

    // Values outside (0, 300000) fall back to the default of 30000 ms.
    public long normalizeTimeout(long value) {
        // Example: 120000 stays 120000, while 0, -5 and 300000 all become 30000, since both bounds
        // are exclusive.
        return value > 0L && value < 300000L?value:30000L;
    }
}
