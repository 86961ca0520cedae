/*
 * Reads five integer extras from the Intent returned by a receiver registration, remaps one of
 * them and reports them. deleteCache registers a null receiver for one action and reads the
 * extras, using -1 for any that are absent. It stores them in reportData before calling the base
 * class. clearCache then merges one more field, reports reportData, calls the base class and
 * clears the payload. Both steps do nothing while the strategy manager blocks code 1200.
 */
package cn.jiguang.report3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.jiguang.cache.BaseAction;
import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;
import cn.jiguang.identity2.ReceiverRegistrar;
import cn.jiguang.strategy.StrategyManager;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取广播 Intent 中的整型参数并上报
 */
public class StickyIntentReporter extends BaseAction {

    /**
     * Payload shared between deleteCache and clearCache; null means nothing is pending, and
     * repeated deleteCache calls write into the same object.
     */
    public JSONObject reportData;
    public Context appContext;
    @SuppressLint("StaticFieldLeak")
    public static volatile StickyIntentReporter instance;

    /**
     * 获取单例实例
     */
    public static StickyIntentReporter getInstance() {
        if (instance == null) {
            synchronized (StickyIntentReporter.class) {
                if (instance == null) {
                    instance = new StickyIntentReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getName(Context context) {
        this.appContext = context;
        return StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public void deleteCache(Context context, String data) {
        if (StrategyManager.getInstance().isBlocked(1200)) {
            return;
        }

        try {
            // Built from the package name plus a fixed suffix and passed to ReceiverRegistrar
            // together with the filter.
            String receiverFilter = context.getPackageName() + StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            );

            // A null receiver is passed, so only the returned Intent is used here.
            Intent stickyIntent = ReceiverRegistrar.registerReceiver(context, null, new IntentFilter(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            )), receiverFilter, null);

            // No matching Intent leaves reportData unchanged and skips the base class call.
            if (stickyIntent == null) {
                return;
            }

            // Each extra falls back to -1 when absent, so a missing value is reported as -1
            // instead of failing.
            int firstExtra = stickyIntent.getIntExtra(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ), -1);
            int secondExtra = stickyIntent.getIntExtra(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ), -1);
            int thirdExtra = stickyIntent.getIntExtra(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ), -1);
            int fourthExtra = stickyIntent.getIntExtra(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ), -1);
            int fifthExtra = stickyIntent.getIntExtra(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ), -1);

            if (reportData == null) {
                reportData = new JSONObject();
            }

            // 将第三个参数映射为上报使用的取值
            switch (thirdExtra) {
                // Values 1 to 5 map to 0, 2, 1, 1 and 3. Any other value, including the -1
                // default, passes through unchanged, so a raw 4 is reported as 1 and a raw 7 as 7.
                case 1:
                    thirdExtra = 0;
                    break;
                case 2:
                    thirdExtra = 2;
                    break;
                case 3:
                case 4:
                    thirdExtra = 1;
                    break;
                case 5:
                    thirdExtra = 3;
                    break;
            }

            // The third value is written after the remapping above, so the report never carries a
            // raw value from 1 to 5 for it.
            reportData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), firstExtra);
            reportData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), secondExtra);
            reportData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), thirdExtra);
            reportData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fourthExtra);
            reportData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fifthExtra);

            Logger2.debug(
                    StringDecryptor.decrypt(
                            new byte[]{-88, 63, -121, 13, -117, 24, -121, 57, -125, 15, -106, 30, -112, 2},
                            new byte[]{}
                    ),
                    StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ) + reportData
            );

            // Reached only when the Intent was found and all five values were stored without a
            // JSONException.
            super.deleteCache(context, data);
        } catch (JSONException ex) {
            Logger2.warn(
                    StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ) + ex.getMessage()
            );
        }
    }

    @Override
    public void clearCache(Context context, String data) {
        if (StrategyManager.getInstance().isBlocked(1200)) {
            return;
        }

        // Without a payload from deleteCache there is nothing to send, so it warns and returns.
        if (reportData == null) {
            Logger2.warn(
                    StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            return;
        }

        // The merge must come before reportObject so the added field is part of the sent payload.
        DeviceHelper.mergeJsonField(context, reportData, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ));
        DeviceHelper.reportObject(context, reportData);
        super.clearCache(context, data);
        // Cleared after reporting so the same values are not sent twice; the next clearCache warns
        // until deleteCache fills it again.
        reportData = null;
    }
}
