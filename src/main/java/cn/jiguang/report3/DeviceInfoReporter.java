/*
 * Collects device identifiers, encrypts them and queues them for reporting only when they differ
 * from the value saved after the last report. deleteCache loads the current device JSON and asks
 * hasChanged whether it differs from the stored key. On a change it puts the encrypted form into
 * cacheData and then calls the base class. clearCache later merges a field into cacheData, reports
 * it, calls the base class, saves the normalized token through saveCache and drops cacheData.
 * getName must run first, because it is the only place appContext is set and both hasChanged and
 * saveCache read it.
 */
package cn.jiguang.report3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.cache.BaseAction;
import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.cache.PreferenceCache;
import cn.jiguang.deviceinfo2.DeviceIds;
import cn.jiguang.log3.Logger2;
import cn.jiguang.strategy.StrategyManager;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends BaseAction {

    /**
     * Pending payload built by deleteCache and consumed by clearCache; null means nothing is
     * waiting, and it is reset to null after each report.
     */
    public JSONObject cacheData;
    /**
     * Set only in getName; hasChanged and saveCache use it instead of the context passed to their
     * callers.
     */
    public Context appContext;
    @SuppressLint("StaticFieldLeak")
    public static volatile DeviceInfoReporter instance;

    /**
     * 获取单例实例
     */
    public static DeviceInfoReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter();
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
        // While the strategy manager blocks code 1900, the method returns at once and leaves
        // cacheData untouched.
        if (StrategyManager.getInstance().isBlocked(1900)) {
            return;
        }

        try {
            // A null result means no device data is available, so it warns and returns without
            // touching cacheData or the base class.
            JSONObject deviceData = DeviceIds.loadInfo(context);
            if (deviceData == null) {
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

            // Only new or changed device data is encrypted and queued; unchanged data is just
            // logged and cacheData stays as it was.
            if (hasChanged(deviceData)) {
                String token;
                try {
                    token = DeviceHelper.encryptAes(deviceData.toString());
                } catch (Exception ex) {
                    // An encryption failure leaves an empty token, which the check below treats as
                    // no data, so nothing is queued and the base class is not called.
                    token = "";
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

                if (!TextUtils.isEmpty(token)) {
                    // Reuses a payload left by an earlier call that was never reported, so its
                    // other fields survive and only this key is written.
                    if (cacheData == null) {
                        cacheData = new JSONObject();
                    }

                    cacheData.put(StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ), token);

                    Logger2.debug(
                            StringDecryptor.decrypt(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecryptor.decrypt(
                                    new byte[]{},
                                    new byte[]{}
                            ) + cacheData + StringDecryptor.decrypt(
                                    new byte[]{},
                                    new byte[]{}
                            ) + deviceData.toString()
                    );

                    super.deleteCache(context, data);
                }
            } else {
                Logger2.debug(
                        StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
        } catch (JSONException ex) {
            // A JSONException while building the payload is logged, and the base class call is
            // skipped.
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
        if (StrategyManager.getInstance().isBlocked(1900)) {
            return;
        }

        // With no payload from deleteCache there is nothing to report, so it warns and returns
        // before any reporting or token saving.
        if (cacheData == null) {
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

        // The merge has to come before reportObject so the added field is part of what gets sent.
        DeviceHelper.mergeJsonField(context, cacheData, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ));

        DeviceHelper.reportObject(context, cacheData);
        super.clearCache(context, data);
        // Must run before cacheData is cleared below, since saveCache reads the token back out of
        // cacheData.
        saveCache();

        Logger2.debug(
                StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                data + StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                ) + cacheData
        );
        // Clearing the payload makes the next clearCache only warn until deleteCache queues new
        // data.
        cacheData = null;
    }

    /**
     * 检查设备数据是否有变化
     */
    private boolean hasChanged(JSONObject deviceData) {
        // An empty stored key means no earlier value to compare, so the data counts as changed;
        // otherwise the current JSON is normalized and compared with it.
        String cachedToken = PreferenceCache.getStoredKey(appContext);
        if (!TextUtils.isEmpty(cachedToken)) {
            try {
                String currentStr = deviceData.toString();
                boolean unchanged = cachedToken.equals(DeviceHelper.normalizeString(currentStr));
                return !unchanged;
            } catch (Exception ex) {
                // Any failure while normalizing or comparing is treated as a change, so the data
                // is queued again rather than skipped.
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
                return true;
            }
        }

        Logger2.debug(
                StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        return true;
    }

    /**
     * 保存缓存值
     */
    private void saveCache() {
        try {
            // Reads the encrypted token put by deleteCache; a missing key makes JSONObject.get
            // throw, and the catch below logs it.
            Object tokenObj = cacheData.get(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));

            if (tokenObj != null) {
                String encryptedToken = tokenObj.toString();
                // The token is decrypted and then normalized with the same helper that hasChanged
                // applies to the current device JSON.
                String decryptedToken = DeviceHelper.decryptAes(encryptedToken);
                String normalizedToken = DeviceHelper.normalizeString(decryptedToken);

                PreferenceCache.setStoredToken(appContext, normalizedToken);

                Logger2.debug(
                        StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ) + normalizedToken
                );
            }
        } catch (Exception e) {
            Logger2.warn(
                    StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ) + e.getMessage()
            );
        }
    }
}
