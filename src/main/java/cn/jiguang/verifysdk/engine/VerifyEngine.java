/*
 * Picks an authentication provider once per process and runs verification requests through it,
 * falling back to other configured items when a provider reports failure. initInstance builds the
 * shared singleton under a class lock: it registers the provider returned by CtAuthProvider in the
 * static tag list and map, makes the first one current and asks the factory for the engine, so
 * setFactory has to be called before that first successful build. requestVerify checks a
 * per-device result cache and the system switch, resolves a config item, then gives the provider a
 * callback. That callback records each result in the session, retries with the next item, caches
 * results whose status is 7000 and ends with session.fail carrying the final status. Subclasses
 * supply the environment check, key, listener and preparation steps.
 */
package cn.jiguang.verifysdk.engine;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.network.verify.CtAuthProvider;
import cn.jiguang.verifysdk.impl.SdkImpl;
import cn.jiguang.verifysdk.config.ReportRecord;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 初始化VerifyEngine,预留子类实现扩展
 */
public abstract class VerifyEngine implements VerifyCallback {
    public Context context;
    /**
     * Tags of registered providers in registration order; initInstance makes the provider at index
     * 0 current. Being static, the list is shared by every engine.
     */
    public static ArrayList<String> adapterNames = new ArrayList<>(2);
    /**
     * Maps a provider tag to its provider; requestVerify looks up each config item's name here.
     */
    public static Map<String, AuthProvider> adaptersByName = new HashMap<>(2);
    public static AuthProvider currentAdapter;
    public static VerifyEngine instance;
    /**
     * Last ReportRecord per device, keyed by the id from DeviceIdHelper; written only for status
     * 7000 and emptied by release.
     */
    public CacheStore<ReportRecord> cache = new SessionCache();

    public interface EngineFactory {
        VerifyEngine create(Context context);
    }

    /**
     * initInstance calls create on this once a provider is registered; if it is unset the
     * resulting exception is caught and logged there and instance stays null.
     */
    public static EngineFactory factory;

    public static void setFactory(EngineFactory f) {
        factory = f;
    }

    public VerifyEngine() {
        if (context != null) {
            context = context.getApplicationContext();
        }
    }

    /**
     * Builds or reuses the singleton and delegates to checkEnvironment; when initInstance gives
     * null the method returns true without running any check.
     */
    public static boolean isSupported(Context context) {
        VerifyEngine engine = initInstance(context);
        if (engine == null) {
            return true;
        }
        return engine.checkEnvironment(context);
    }

    public abstract boolean checkEnvironment(Context context);

    public static VerifyEngine initInstance(Context context) {
        // Returns null at once unless ProviderRegistry allows at least one of the three provider
        // keys.
        if (!(ProviderRegistry.isAllowed(AuthProvider.keyParamB)
                || ProviderRegistry.isAllowed(AuthProvider.keyParamC)
                || ProviderRegistry.isAllowed(AuthProvider.keyParamG))) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        // The outer test skips the lock once the singleton exists; the inner test stops a thread
        // that waited on the lock from building a second engine.
        if (instance == null) {
            synchronized (VerifyEngine.class) {
                if (instance == null) {
                    try {
                        // A failure while obtaining the provider is only logged here, so the code
                        // goes on to find the list empty instead of leaving through the outer
                        // handlers.
                        try {
                            AuthProvider adapter = CtAuthProvider.obtain(context);
                            if (adapter != null) {
                                String tag = adapter.getTag();
                                adapterNames.add(tag);
                                adaptersByName.put(tag, adapter);
                            }
                        } catch (Throwable t) {
                            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    t.getLocalizedMessage() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }

                        // With one provider registered under tag T, currentAdapter becomes the
                        // provider for T and the factory builds the engine; with none, instance
                        // stays null and the next call repeats the whole attempt.
                        if (adapterNames.size() > 0) {
                            currentAdapter = adaptersByName.get(adapterNames.get(0));
                            instance = factory.create(context);
                        } else {
                            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    } catch (NoClassDefFoundError e) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } catch (Throwable t) {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), t);
                    }
                }
            }
        }
        return instance;
    }

    public List<String> getAdapterNames() {
        // Returns the shared static list itself, so a caller that changes it changes the registry.
        return adapterNames;
    }

    public static boolean isInitialized() {
        if (instance != null) {
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Drops every cached result so the next requestVerify asks a provider again, then reports
        // event 3004; the default callback calls this on status 6006.
        cache.clear();
        Reporter.report(3004, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public abstract void setAuthKey(String auth);

    public abstract void setListener(VerifyListener listener);

    public abstract boolean isReady();

    public abstract void prepare(Context context, VerifySession session);

    public abstract void prepareWithNumber(Context context, String phoneNumber, String encryptedNumber, VerifySession session);

    /**
     * A null item is resolved from the session config. A null callback means a first call and gets
     * the default handler; retries pass that handler back in, so one handler serves the whole
     * fallback chain.
     */
    public void requestVerify(final Context context, SdkConfig.Item item, final VerifySession session, final AdapterCallback callback) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final String deviceId = DeviceIdHelper.getDeviceId(context);
        ReportRecord last = cache.get(deviceId);
        // 缓存结果仍有效时直接返回
        if ((last != null) && cache.isExpired(last)) {
            Reporter.report(3002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), last.name);
            session.extra = last.extra;
            session.record.records.add(last);
            session.tip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.record.name = last.name;
            session.fail(7000);
            return;
        }
        // getSysSwitch fills msg, whose what is kept in the session; any nonzero return ends the
        // request with that code.
        Message msg = new Message();
        int valid = SdkImpl.getInstance().getSysSwitch(context, false, msg);
        session.what = msg.what;

        if (valid != 0) {
            session.fail(valid);
            return;
        }

        if (item == null) {
            item = session.config.secondaryGroup.findInTertiary(null, true);
        }
        // A missing item or an empty value adds a record with code 2006 to the session and ends
        // the request with code 2017.
        if ((item == null) || TextUtils.isEmpty(item.value)) {
            ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.code = 2006;
            record.action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.record.records.add(record);
            session.fail(2017);
            return;
        }

        final AdapterCallback cb;
        if (callback == null) {
            cb = new AdapterCallback() {
                @Override
                public void onResult(String providerName, String accessCode, int statusCode, String resultString, int operatorType, String securityPhone, String result, String extra, String smsId, Bundle bundle) {
                    try {
                        // Stops the session timer first, so a result that arrives is not also
                        // reported as a timeout.
                        session.stopTimer(2005);
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + accessCode);
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + providerName);
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusCode);
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + securityPhone);
                        // On a cancelled session the result is dropped: nothing is recorded and
                        // session.fail is not called.
                        if (session.cancelled) {
                            LogUtils.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + accessCode
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + securityPhone);
                            return;
                        }

                        session.record.name = providerName; // 设置当前执行列表项SDK名称

                        ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        record.name = providerName; // 结果记录里包含当前SDK名称
                        String bundleValue;
                        if (bundle != null) {
                            bundleValue = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            bundleValue = null;
                        }
                        record.checkFullResult(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), operatorType, securityPhone, result, extra, resultString, bundleValue);

                        // Any status but 7000 marks the provider used; when totalWeight is exactly
                        // 1 the next item is tried. Example: items A then B, A returns 6006: the
                        // cache is cleared, A is marked used, next is B, A's record is added and
                        // requestVerify runs for B with this same handler, whose result then
                        // reaches the end below. If next is null or names A again, the handler
                        // goes on to report A's failure.
                        if (7000 != statusCode) {
                            if (6006 == statusCode) {
                                release();
                            }
                            session.config.secondaryGroup.markUsed(providerName); // 删除已经执行的SDK项
                            if (1 == session.config.secondaryGroup.totalWeight) {
                                SdkConfig.Item next = session.config.secondaryGroup.findInTertiary(null, false); // 取下一个SDK项
                                if ((next == null) || providerName.equals(next.name)) {
                                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                } else {
                                    // A cancellation that happened during this provider's call
                                    // ends the chain silently instead of starting the next item.
                                    if (session.cancelled) {
                                        LogUtils.info(StringDecryptor.decrypt(new byte[]{-61, 94, -63, 95, -12, 66, -56, 79, -20, 90, -27, 88}, new byte[]{}),
                                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + providerName
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusCode
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + securityPhone
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + accessCode);
                                        return;
                                    }
                                    session.record.records.add(record); //会话状态保存上一次执行结果
                                    session.record.name = next.name;
                                    requestVerify(context, next, session, this);
                                    return;
                                }
                            } else {
                                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Records the final outcome; a result that led to a retry was already
                        // added above and returns before here, so it is added only once.
                        session.record.records.add(record);// 加入会话状态列表

                        // Only status 7000 is cached and supplies extra and tip; any other status
                        // puts securityPhone into desc instead.
                        if (7000 == statusCode) {
                            cache.put(deviceId, record);
                            session.extra = record.extra;
                            session.tip = record.result;
                        } else {
                            session.desc = securityPhone;
                        }
                        session.fail(statusCode);//回调上级接口
                    } catch (Throwable t) {
                        LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
                        session.fail(7001);
                    }

                }

            };
        } else {
            cb = callback;
        }

        String name = item.name;
        // The provider is chosen by the item's name, not by currentAdapter, so each fallback item
        // reaches its own provider.
        AuthProvider adapter = adaptersByName.get(name);

        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adaptersByName.size());
        Reporter.report(3003, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
        // The session timeout is narrowed to int before it is passed to the provider.
        adapter.setAuthParams(item.value, item.extra, (int) session.timeout, null);

        // Returns at once; the outcome arrives later through cb, which drives any retry and the
        // final session.fail.
        adapter.getPhoneInfo(cb);
    }

}
