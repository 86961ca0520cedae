/*
 * Builds one process-wide phone-number verification engine and routes each lookup through carrier
 * authentication providers. getInstance registers the providers that load, keyed by tag. It picks
 * the first as currentProvider and asks the static factory for the concrete subclass, so
 * setFactory must run before the first successful getInstance. startVerify either replays a cached
 * record or calls a provider, whose result reaches PhoneInfoCallback. That callback may retry
 * another item or end the session through fail with a code, caching 7000 results under the device
 * id.
 */
package cn.jiguang.verifysdk.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.config.ReportRecord;
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.auth.impl.cmcc.CmccAuth;
import cn.jiguang.verifysdk.auth.impl.cmcc.CmccAuthProvider;
import cn.jiguang.verifysdk.impl.SdkImpl;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the UI and login steps through the abstract methods, while the static fields
 * below are shared by every instance and filled once under the class lock in getInstance.
 */
public abstract class VerifyProvider implements VerifyCallback {
    public static Factory factory;
    public static Context appContext;
    public static VerifyProvider instance;
    public static AuthProvider currentProvider;
    /**
     * Keeps registration order, so the first tag added decides currentProvider; a duplicate tag
     * would appear twice here while providers keeps only the later object.
     */
    public static ArrayList<String> providerNames = new ArrayList<>(3);
    public static Map<String, AuthProvider> providers = new HashMap<>(3);
    /**
     * Keyed by the device id from DeviceIdHelper and filled only with records whose code was 7000;
     * release empties it.
     */
    public CacheStore<ReportRecord> resultCache = new SessionCache();
    /**
     * Stage of the most recent record that finished with 7000.
     */
    public String lastStage;

    /* Handles a provider's result and falls back to another channel when it fails */
    class PhoneInfoCallback implements AdapterCallback {
        /**
         * Device id computed in startVerify, reused as the resultCache key when this callback
         * stores a 7000 record.
         */
        final String cacheKey;
        final VerifySession session;

        PhoneInfoCallback(VerifySession session, String cacheKey) {
            this.session = session;
            this.cacheKey = cacheKey;
        }

        @Override
        public void onResult(String tip, String stage, int extraInfoCode, String name, int rCode, String message, String sdkAppId, String errMsg, String exception, Bundle bundle) {
            try {
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tip
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                ReportRecord rr = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                rr.name = tip;
                rr.checkCode(rCode, message, errMsg);
                // A 7000 result skips the fallback branch and goes straight to recording and
                // caching; any other code marks the failing channel as used before a retry is
                // considered.
                if (7000 != extraInfoCode) {
                    // 6006 additionally clears the result cache and asks the current provider to
                    // delete its script before fallback.
                    if (6006 == extraInfoCode) {
                        VerifyProvider.this.release();
                    }
                    this.session.config.secondaryGroup.markUsed(tip);
                    String logTag;
                    String logMessage;
                    // Fallback is tried only when totalWeight is 1 and findInPrimary returns an
                    // item whose name differs from the failing tip; e.g. tip "A" fails, item "B"
                    // is found, so the record is appended, record.name becomes "B" and startVerify
                    // runs again with this same callback.
                    if (1 == this.session.config.secondaryGroup.totalWeight) {
                        SdkConfig.Item clonedItem = this.session.config.secondaryGroup.findInPrimary(null, false);
                        if (clonedItem != null && !tip.equals(clonedItem.name)) {
                            // With privacy set, the callback logs and returns without adding the
                            // record or calling fail.
                            if (this.session.privacy) {
                                LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tip + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + extraInfoCode
                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message
                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                                return;
                            }
                            this.session.record.records.add(rr);
                            this.session.record.name = clonedItem.name;
                            // Passing this keeps the same session and cacheKey, so the retry's
                            // result comes back to this method and startVerify does not build a
                            // new callback.
                            VerifyProvider.this.startVerify(clonedItem, this.session, this);
                            return;
                        }
                        logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        logMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        logMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }
                    LogUtils.warn(logTag, logMessage);
                }
                // The session timer is stopped before the outcome is recorded, on both the success
                // and the final failure path.
                this.session.stopTimer(2005);
                if (this.session.privacy) {
                    LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tip
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                    return;
                }
                this.session.record.name = tip;
                this.session.record.records.add(rr);
                // Only a 7000 result copies its stage and extra outward and is stored for later
                // replay; other codes are just appended to the session record.
                if (7000 == extraInfoCode) {
                    VerifyProvider.this.lastStage = rr.stage;
                    this.session.extra = rr.extra;
                    VerifyProvider.this.resultCache.put(this.cacheKey, rr);
                    this.session.tip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                // fail is the single completion call here, used for success (7000) as well as
                // every other provider code.
                this.session.fail(extraInfoCode);
            } catch (Throwable th) {
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage(), th);
                // Any exception in handling ends the session with 7001 instead of leaving it
                // waiting.
                this.session.fail(7001);
            }
        }
    }

    public static boolean isSupported(Context context) {
        VerifyProvider provider = getInstance(context);
        // Returns true when no engine could be built, for example when no key is allowed or no
        // provider loaded; otherwise defers to checkEnvironment.
        return provider == null || provider.checkEnvironment(context);
    }

    public static VerifyProvider getInstance(Context context) {
        // If none of the three keys is allowed, nothing is built and null is returned on every
        // call.
        if (!ProviderRegistry.isAllowed(AuthProvider.keyParamB) && !ProviderRegistry.isAllowed(AuthProvider.keyParamC)
                && !ProviderRegistry.isAllowed(AuthProvider.keyParamG)) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        } else if (instance == null) {
            synchronized (VerifyProvider.class) {
                // Repeated inside the lock so that only one thread registers providers and creates
                // the instance.
                if (instance == null) {
                    // A null context leaves appContext at its earlier value, which providers then
                    // receive.
                    if (context != null) {
                        appContext = context.getApplicationContext();
                    }
                    try {
                        try {
                            AuthProvider ccp = CmccAuth.createInstance(appContext);
                            if (ccp != null) {
                                String tag = ccp.getTag();
                                providerNames.add(tag);
                                providers.put(tag, ccp);
                            }
                        } catch (Throwable e) {
                            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    e.getLocalizedMessage() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        // The second provider is registered only when AuthProvider.enabled is
                        // false.
                        if (!AuthProvider.enabled) {
                            try {
                                AuthProvider ccp2 = CmccAuthProvider.getInstance(appContext);
                                if (ccp2 != null) {
                                    String tag2 = ccp2.getTag();
                                    providerNames.add(tag2);
                                    providers.put(tag2, ccp2);
                                }
                            } catch (Throwable e2) {
                                LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        e2.getLocalizedMessage() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                        // With no provider loaded, instance stays null and a later call repeats
                        // the whole registration; if factory was never set, the call on it throws
                        // and the Throwable catch logs it, leaving instance null.
                        if (providerNames.size() > 0) {
                            currentProvider = providers.get(providerNames.get(0));
                            instance = factory.create(context);
                        } else {
                            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    } catch (NoClassDefFoundError e3) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } catch (Throwable th) {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), th);
                    }
                }
            }
            return instance;
        } else {
            return instance;
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    @Override
    public void release() {
        // Clears cached results, then asks the current provider to delete its script and reports
        // event 3004; before getInstance picks a provider only the cache and report steps run.
        this.resultCache.clear();
        AuthProvider provider = currentProvider;
        if (provider != null) {
            provider.invokeAction(AuthProvider.ACTION_DEL_SCRIP, null);
        }
        Reporter.report(3004,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public List<String> getChannelNames() {
        // Returns the static list itself, so changes made by a caller alter registration order for
        // everyone.
        return providerNames;
    }

    public void startVerify(SdkConfig.Item item, VerifySession session, AdapterCallback callback) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String cacheKey = DeviceIdHelper.getDeviceId(appContext);
        ReportRecord cachedResult = this.resultCache.get(cacheKey);
        int result;
        // A fresh lookup runs when there is no cached record or isExpired returns false for it;
        // the cached record is replayed only when it exists and isExpired returns true.
        if (cachedResult == null || !this.resultCache.isExpired(cachedResult)) {
            Message message = new Message();
            // A nonzero switch result ends the session with that code; message.what is copied to
            // the session first either way.
            result = SdkImpl.getInstance().getSysSwitch(appContext, false, message);
            session.what = message.what;
            if (result != 0) {
                session.fail(result);
                return;
            }
            // The first call passes null and lets findInPrimary choose; fallback calls from the
            // callback pass their chosen item.
            if (item == null) {
                item = session.config.secondaryGroup.findInPrimary(null, true);
            }
            if (item != null) {
                // A callback is created only on the first attempt, so all retries share one
                // cacheKey and session.
                if (callback == null) {
                    callback = new PhoneInfoCallback(session, cacheKey);
                }
                LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
                Reporter.report(3003,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        item.name);
                // The item name must match a registered provider tag, otherwise the session fails
                // with 7001.
                AuthProvider authProvider = providers.get(item.name);
                if (authProvider != null) {
                    // The timeout is cast to int, dropping any fractional part; the result arrives
                    // later in callback.onResult.
                    authProvider.setAuthParams(item.value, item.extra, (int) session.timeout, null);
                    authProvider.getPhoneInfo(callback);
                    return;
                }
                LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item.name);
                session.fail(7001);
                return;
            }
            // When no item can be chosen, a record with code 2006 is appended and the session ends
            // with 2017.
            ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            record.code = 2006;
            record.message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.record.records.add(record);
            session.fail(2017);
            return;
        }
        // Replay path: reports event 3002, copies the cached extra and name into the session,
        // appends the cached record and finishes with 7000 without calling any provider.
        Reporter.report(3002,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cachedResult.name);
        session.extra = cachedResult.extra;
        session.tip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        session.record.name = cachedResult.name;
        session.record.records.add(cachedResult);
        session.fail(7000);
    }

    public void setPrivacy(boolean enable) {
        // Forwards the flag to the current provider as ACTION_SET_DEBUG; before getInstance picks
        // a provider the call has no effect.
        AuthProvider provider = currentProvider;
        if (provider != null) {
            provider.invokeAction(AuthProvider.ACTION_SET_DEBUG, Boolean.valueOf(enable));
        }
    }

    public JSONObject getDeviceInfo(Context context) {
        AuthProvider provider = currentProvider;
        // Returns null when there is no provider, no context, or the provider action returns null;
        // any other non-JSONObject result would throw ClassCastException on the cast.
        if (provider == null || context == null) {
            return null;
        }
        Object obj = provider.invokeAction(AuthProvider.ACTION_GET_NETWORK_TYPE, context);
        if (obj == null) {
            return null;
        }
        return (JSONObject) obj;
    }

    public static void setFactory(Factory factory) {
        // Must be set before getInstance builds the instance, since creation calls this factory.
        VerifyProvider.factory = factory;
    }

    public abstract void authorize(String tag, String value, VerifySession verifySession);

    public abstract boolean canVerifyIn(Activity activity);

    public abstract boolean checkEnvironment(Context context);

    public abstract void dismiss(String tag);

    public abstract boolean isReady();

    public abstract void login(String tag, String value, VerifySession verifySession);

    public abstract void prepare(String tag);

    public abstract void verify(VerifyListener verifyListener);

    /**
     * Called once, inside the lock in getInstance, with the caller's original context rather than
     * appContext.
     */
    public interface Factory {
        VerifyProvider create(Context context);
    }
}
