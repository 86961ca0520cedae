/*
 * Gathers device identifiers from vendor identity services, content providers and helper classes,
 * and returns them as strings or JSON. loadInfo is the entry point: when StrategyManager permits
 * it, ResultCache either returns cachedInfo or runs DeviceInfoTask on a worker and waits up to 2
 * seconds. That task asks getSupplierId for a JSON string, falls back to buildInfoForKey with the
 * configured key, and then adds the OAID from getOaid. buildInfoForKey picks one fetcher per
 * lower-cased key. Most fetchers bind a service, read one string through a proxy, unbind, and keep
 * the result in a static field where null means not yet tried. Several paths return an empty
 * string on the main thread instead of blocking.
 */
package cn.jiguang.deviceinfo2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.binder.BinderConnection;
import cn.jiguang.binder.ServiceProxy;
import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.cache.ReportManager;
import cn.jiguang.cache2.ResultCache;
import cn.jiguang.deviceid3.DeviceIdProxy;
import cn.jiguang.deviceid3.DeviceServiceConnection;
import cn.jiguang.identity3.IdentityLoader;
import cn.jiguang.log3.Logger2;
import cn.jiguang.binder3.ServiceBinderConnection;
import cn.jiguang.msa.ServiceBinderProxy;
import cn.jiguang.oaid.OaidFetcher;
import cn.jiguang.oaidlegacy.LegacyOaidFetcher;
import cn.jiguang.provider.ProviderInfo;
import cn.jiguang.provider2.ProviderReader;
import cn.jiguang.provider3.ProviderExtraInfo;
import cn.jiguang.remote.RemoteBinderConnection;
import cn.jiguang.remote.RemoteServiceProxy;
import cn.jiguang.service.PropertyChecker;
import cn.jiguang.service.ServiceClient;
import cn.jiguang.signature.AppSignatureProxy;
import cn.jiguang.signature.SignatureServiceConnection;
import cn.jiguang.strategy.StrategyManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static and shared by every caller. None of the cache fields is guarded by a lock,
 * so concurrent first calls can each run a lookup.
 */
public class DeviceIds {
    /**
     * Written by setCachedInfo and by loadInfo on success, and read by the ResultCache provider.
     * Nothing in this class clears it.
     */
    public static JSONObject cachedInfo = null;

    // 各类 id 的缓存，null 表示尚未获取
    public static String cachedOaid = null;
    /**
     * The fetchVaid, fetchAaid, fetchSerialId and fetchUdid caches become empty once their service
     * package decodes, before binding. A failed bind is therefore remembered as empty, and only a
     * successful query replaces it.
     */
    public static String cachedVaid = null;
    public static String cachedAaid = null;
    public static String cachedSerialId = null;
    public static String cachedUdid = null;
    public static String cachedMsaId = null;
    /**
     * These three caches are filled by the same ServiceClient.fetchIdentity call, each on its own.
     * A null or empty answer is stored as an empty string.
     */
    public static String cachedCertId = null;
    public static String cachedAnId = null;
    public static String cachedDid = null;

    /**
     * 加载 JSON 结构数据
     *
     * @param context 上下文
     * @return 返回值: 一个 JSON 数据，获取失败时返回 null
     */
    public static JSONObject loadInfo(Context context) {
        try {
            // Both codes, 1008 and 1900, must be permitted. Otherwise null is returned without
            // touching ResultCache or cachedInfo.
            if (!StrategyManager.getInstance().isPermitted(1008) || !StrategyManager.getInstance().isPermitted(1900)) {
                return null;
            }
            // ResultCache.fetch gets code 1900 and a provider with three hooks. getCached offers
            // the in-memory value, cache stores a new one, and load computes it. When each hook
            // runs is decided inside ResultCache.
            Object result = ResultCache.fetch(context, 1900, new ResultCache.BaseProvider() {
                @Override
                public Object getCached() {
                    // A null cache, or one whose text equals the decoded marker string, is
                    // reported as absent so that the loader can run instead.
                    if (getCachedInfo() == null || getCachedInfo().toString().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        return null;
                    }
                    return getCachedInfo();
                }

                @Override
                public void cache(Object obj) {
                    // Only JSONObject values are stored. Anything else passed in is ignored.
                    if (obj instanceof JSONObject) {
                        setCachedInfo((JSONObject) obj);
                    }
                }

                @Override
                public Object load() {
                    try {
                        // The collection runs as a FutureTask handed to DeviceHelper.postTask, and
                        // this thread waits at most 2 seconds. A timeout, an interruption or an
                        // error inside the task lands in the catch and yields null.
                        FutureTask futureTask = new FutureTask(new DeviceInfoTask(context));
                        DeviceHelper.postTask(futureTask);
                        JSONObject loaded = (JSONObject) futureTask.get(2, TimeUnit.SECONDS);
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loaded);
                        // A loaded object whose text equals the decoded marker is reported as
                        // null, the same as no result.
                        return loaded.toString().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? null : loaded;
                    } catch (Throwable e) {
                        return null;
                    }
                }
            });
            // A null or non-JSON result falls through to the final null return. A JSONObject is
            // also written straight into cachedInfo here, whatever ResultCache did with it.
            if (result instanceof JSONObject) {
                return cachedInfo = (JSONObject) result;
            }
        } catch (Throwable e) {
            // Errors anywhere, including from StrategyManager or ResultCache, are logged, and the
            // method returns null.
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    /**
     * 缓存信息
     *
     * @param info 新的设备信息
     */
    public static JSONObject setCachedInfo(JSONObject info) {
        // Replaces the shared object without locking and returns the same instance, so the call
        // can be used inline.
        cachedInfo = info;
        return info;
    }

    /**
     * 获取缓存的信息
     *
     * @return 返回JSONObject类型的缓存信息
     */
    public static JSONObject getCachedInfo() {
        return cachedInfo;
    }


    /**
     * 获取 OAID，结果会被缓存
     *
     * @param context 上下文 Context
     * @return 返回设备的 OAID
     */
    public static String getOaid(Context context) {
        try {
            // Only a call that finds the cache null binds the service. Later calls return the
            // stored value, even an empty one. For example, if bindOaidService returns null, the
            // cache becomes empty and the service is not asked again.
            if (cachedOaid == null) {
                cachedOaid = bindOaidService(context);
                if (TextUtils.isEmpty(cachedOaid)) {
                    cachedOaid = "";
                }
            }
        } catch (Throwable ignored) {
            // A thrown error also fixes the cache at empty, so there is no retry.
            cachedOaid = "";
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ignored.getMessage());
        }
        return cachedOaid;
    }

    /**
     * 根据 id 获取对应的信息
     *
     * @param context context
     * @param id      id
     * @return 返回 json 字符串
     */
    public static String getInfoForKey(Context context, String id) {
        // A plain delegate, so callers get the same main-thread refusal and key matching as
        // buildInfoForKey.
        return buildInfoForKey(context, id);
    }


    /**
     * 构建键值对 JSON 信息
     *
     * @param context 上下文
     * @param id      id 值
     * @return 返回 JSON 格式的字符串
     */
    public static String buildInfoForKey(Context context, String id) {
        try {
            // The fetchers below may bind services and wait for binders, so the whole lookup is
            // refused on the main thread and returns an empty string.
            if (isOnMainThread()) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return "";
            }
            JSONObject jsonObject = new JSONObject();
            // Each candidate key is decoded at run time through StringDecryptor and then
            // DeviceHelper.decryptAes. An empty decoded key never matches. id is lower-cased
            // before comparing, so callers may pass it in any case, but a null id throws and ends
            // in the catch.
            String oaidLegacy = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String oaidLegacy2 = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Matches either of two decoded keys. A VAID is wrapped into a one-field JSON object,
            // while an empty VAID returns an empty string rather than an empty object.
            if (!TextUtils.isEmpty(oaidLegacy) && id.toLowerCase().equals(oaidLegacy)
                    || !TextUtils.isEmpty(oaidLegacy2) && id.toLowerCase().equals(oaidLegacy2)) {
                String vaid = fetchVaid(context);
                if (TextUtils.isEmpty(vaid)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), vaid);
                return jsonObject.toString();
            }
            String vivoAaid2 = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String vivoAaid22 = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // These two keys return the JSON built by IdentityLoader unchanged, with no emptiness
            // check here.
            if (!TextUtils.isEmpty(vivoAaid2) && id.toLowerCase().equals(vivoAaid2)
                    || !TextUtils.isEmpty(vivoAaid22) && id.toLowerCase().equals(vivoAaid22)) {
                return getRomIdentifier(context);
            }
            String vivoVaid = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(vivoVaid) && id.toLowerCase().equals(vivoVaid)) {
                // This key, and the certificate and basic keys below, return a collector's JSON.
                // That JSON is "{}" when nothing was found, unlike the single-id branches, which
                // return an empty string.
                return collectSecureIds(context);
            }
            String originOaid = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(originOaid) && id.toLowerCase().equals(originOaid)) {
                // Same wrap-or-empty pattern as the VAID branch, using fetchUdid.
                String udid = fetchUdid(context);
                if (TextUtils.isEmpty(udid)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), udid);
                return jsonObject.toString();
            }
            String vivoSerialId = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(vivoSerialId) && id.toLowerCase().equals(vivoSerialId)) {
                // Same pattern, using fetchSerialId.
                String serialId = fetchSerialId(context);
                if (TextUtils.isEmpty(serialId)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), serialId);
                return jsonObject.toString();
            }
            String vivoSerialIdNoExclamation = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String vivoSerialIdNoExclamationAdditional = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The double negation reduces to "id equals the first non-empty key or the second
            // non-empty key". This is the same two-key test written directly in the other
            // branches.
            if (!((TextUtils.isEmpty(vivoSerialIdNoExclamation) || !id.toLowerCase().equals(vivoSerialIdNoExclamation)) && (TextUtils.isEmpty(vivoSerialIdNoExclamationAdditional) || !id.toLowerCase().equals(vivoSerialIdNoExclamationAdditional)))) {
                return collectCertIds(context);
            }
            String basicIdKey = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(basicIdKey) && id.toLowerCase().equals(basicIdKey)) {
                return collectBasicIds(context);
            }

            String oppoAaid = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String opaAid = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Branches are tried in order and the first match wins. Order matters because the last
            // two branches can also fire without any key match.
            if ((!TextUtils.isEmpty(oppoAaid) && id.toLowerCase().equals(oppoAaid)) || (!TextUtils.isEmpty(opaAid) && id.toLowerCase().equals(opaAid))) {
                String myaid2 = fetchAaid(context);
                if (TextUtils.isEmpty(myaid2)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), myaid2);
                return jsonObject.toString();
            }
            String opaAid2s = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(opaAid2s) && id.toLowerCase().equals(opaAid2s)) {
                // Same wrap-or-empty pattern, using fetchMsaId.
                String mdtId = fetchMsaId(context);
                if (TextUtils.isEmpty(mdtId)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), mdtId);
                return jsonObject.toString();
            }
            String huaweiMdtAaid = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(huaweiMdtAaid) && id.toLowerCase().equals(huaweiMdtAaid)) {
                // Same pattern, using getCertId.
                String oppoVaid = getCertId(context);
                if (TextUtils.isEmpty(oppoVaid)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), oppoVaid);
                return jsonObject.toString();
            }
            String huaweiMdtAaid2 = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Besides a key match, this branch runs whenever PropertyChecker.isPropertyEnabled()
            // is true. In that state every id not matched earlier is answered with getAnId, and
            // the DID branch is never reached.
            if (!TextUtils.isEmpty(huaweiMdtAaid2) && id.toLowerCase().equals(huaweiMdtAaid2) || PropertyChecker.isPropertyEnabled()) {
                String cautiousAnId = getAnId(context);
                if (TextUtils.isEmpty(cautiousAnId)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cautiousAnId);
                return jsonObject.toString();
            }
            String huaweiMdtVaid = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Likewise, PropertyChecker.isPropertyDisabled() sends every remaining id here. Only
            // when neither property check holds and no key matches does the method log the id and
            // return empty.
            if (!TextUtils.isEmpty(huaweiMdtVaid) && id.toLowerCase().equals(huaweiMdtVaid) || PropertyChecker.isPropertyDisabled()) {
                String didId = getDidId(context);
                if (TextUtils.isEmpty(didId)) {
                    return "";
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), didId);
                return jsonObject.toString();
            }
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id);
        } catch (Throwable ignored) {
            // Any error, such as a JSONException from put or a null id, is logged and ends in an
            // empty string.
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ignored.getMessage());
        }
        return "";
    }

    /**
     * 判断指定的 SDK 类是否存在
     *
     * @return 返回是否存在 SDK 标志
     */
    public static boolean isSdkPresent() {
        try {
            // Class.forName throws when the decoded class name cannot be loaded, and that is what
            // makes this method return false. A successful load only logs the class name.
            Class<?> cls = Class.forName(DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            Logger2.debug(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cls.getName());
            return true;
        } catch (Throwable t) {
            Logger2.warn(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        return false;
    }

    /**
     * 获取 id
     *
     * @return 返回 id
     */
    public static String getSupplierId(Context context) {
        // A plain delegate to getIdWithCheck.
        return getIdWithCheck(context);
    }

    /**
     * 判断是否在主线程
     *
     * @return 返回是否在主线程
     */
    public static boolean isOnMainThread() {
        // Starts as true, so if the thread check itself throws, callers act as on the main thread
        // and skip blocking work.
        boolean isMainThread = true;
        try {
            // Compares the id of the main looper's thread with the id of the current thread.
            isMainThread = Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
        } catch (Throwable t) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
        }
        return isMainThread;
    }


    /**
     * 依次尝试两种实现获取 id，每种最多等待 2 秒
     *
     * @param context 上下文 Context
     * @return 返回获取的 id 或空字符串
     */
    public static String getIdFallback(Context context) {
        try {
            // Class.forName serves as a presence test. If the first class is missing it throws,
            // and control moves to the second implementation.
            Class.forName(DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            FutureTask futureTask = new FutureTask(new OaidFetcher(context));
            DeviceHelper.postTask(futureTask);
            // Waits at most 2 seconds. Whatever the task returns, even null or empty, is returned
            // without trying the fallback. The fallback runs only on an exception such as a
            // missing class or a TimeoutException. If both attempts time out, a caller waits
            // roughly 4 seconds before getting an empty string.
            return (String) futureTask.get(2, TimeUnit.SECONDS);
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            try {
                Class.forName(DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                FutureTask futureTask = new FutureTask(new LegacyOaidFetcher(context));
                DeviceHelper.postTask(futureTask);
                // Same 2-second wait for the second implementation. Its failure is only logged,
                // and control reaches the final empty return.
                return (String) futureTask.get(2, TimeUnit.SECONDS);
            } catch (Throwable e1) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e1);
            }
        }
        return "";
    }

    /**
     * 判断设备是否支持获取设备ID
     *
     * @param context 上下文 Context
     * @return 返回获取到的 id，不支持时返回空字符串
     */
    public static String getIdWithCheck(Context context) {
        // Refused on the main thread because getIdFallback blocks on FutureTask.get.
        if (isOnMainThread()) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
        // When the SDK class is absent, nothing is attempted and an empty string is returned. A
        // null from getIdFallback is also treated as empty by TextUtils.isEmpty.
        boolean hasSdkPresent = isSdkPresent();
        String idFallback;
        if (hasSdkPresent) {
            idFallback = getIdFallback(context);
            if (!TextUtils.isEmpty(idFallback)) {
                return idFallback;
            }
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 使用动态意图绑定到OAID服务
     *
     * @param context 上下文 Context
     * @return 返回 OAID 字符串
     */
    public static String bindOaidService(Context context) {
        // Binding and waiting for the binder must not happen on the main thread, so the method
        // returns empty there.
        if (isOnMainThread()) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            // The first decoded value becomes the Intent action and the second the target package.
            // If either one is empty, the lookup stops with an empty string.
            String oaidPackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(oaidPackage)) {
                return "";
            }
            Intent intent = new Intent(oaidPackage);
            String oaidServicePackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(oaidServicePackage)) {
                return "";
            }

            intent.setPackage(oaidServicePackage);
            BinderConnection binderConnection = new BinderConnection();
            // A true result means the bind request was accepted. The binder arrives later through
            // the connection's binderQueue.
            if (context.bindService(intent, binderConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // If the connection's connected flag is already set at this point, the method
                    // logs, unbinds in the finally block, and returns empty without reading an id.
                    if (binderConnection.connected) {
                        Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return "";
                    }

                    // The binder taken from the connection is wrapped in ServiceProxy, and its
                    // queryString call reads the id.
                    ServiceProxy serviceProxy = new ServiceProxy(binderConnection.binderQueue.take());
                    String oaid = serviceProxy.queryString();
                    Logger2.debug(
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + oaid);
                    return oaid;
                } catch (Throwable t) {
                    Logger2.warn(
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
                } finally {
                    // Unbinding in finally releases the service on every path after a successful
                    // bind, including an error from the proxy.
                    context.unbindService(binderConnection);
                }
                return "";
            }
            // When bindService returns false, a warning is logged under a tag built from this
            // fixed byte array, and control falls through to the empty return.
            byte[] tagBytes = new byte[8];
            tagBytes[0] = -86;
            tagBytes[1] = -21;
            tagBytes[2] = -85;
            tagBytes[3] = -22;
            tagBytes[4] = -113;
            tagBytes[5] = -1;
            tagBytes[6] = -122;
            tagBytes[7] = -3;
            Logger2.warn(
                    StringDecryptor.decrypt(tagBytes, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable t) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.toString());
        }
        return "";
    }

    /**
     * 尝试通过外部服务获取VAID
     *
     * @param context 应用上下文
     * @return 返回获取到的VAID，如果没有获取到则返回空字符串
     */
    public static String fetchVaid(Context context) {
        // A null context returns empty without touching cachedVaid, so a later call with a context
        // still tries.
        if (context == null) {
            return "";
        }

        try {
            // 检查缓存中是否已有VAID
            if (cachedVaid != null) {
                return cachedVaid;
            }

            // 解码服务的包名
            String externalServicePackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(externalServicePackage)) {
                return "";
            }
            // The cache is set to empty here, before the bind. Once the package decodes, a refused
            // bind or a service error leaves it empty for good. An empty decoded package returns
            // before this line and leaves the cache null.
            cachedVaid = "";

            // 解码服务的 action
            String servicePackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(servicePackage)) {
                return "";
            }

            // The second decoded value is the action and the first is the package. This is the
            // same shape as bindOaidService but uses RemoteBinderConnection and
            // RemoteServiceProxy.
            Intent serviceIntent = new Intent(servicePackage);
            serviceIntent.setPackage(externalServicePackage);
            RemoteBinderConnection binderConnection = new RemoteBinderConnection();

            // 尝试绑定服务
            boolean isServiceBound = context.bindService(serviceIntent, binderConnection, Context.BIND_AUTO_CREATE);
            if (isServiceBound) {
                try {
                    // 获取RemoteServiceProxy实例
                    RemoteServiceProxy serviceProxy = new RemoteServiceProxy(binderConnection.binderQueue.take());
                    // 查询VAID
                    String vaid = serviceProxy.queryString();
                    // 记录日志
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + vaid);
                    // 缓存VAID
                    cachedVaid = vaid;
                    // Only a successful query overwrites the empty cache. A null from queryString
                    // is stored as null, so the next call tries again.
                    return vaid;
                } catch (Throwable e) {
                    // 记录异常日志
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                } finally {
                    // 确保解绑服务
                    if (isServiceBound) {
                        // Runs after both the return and a thrown error, releasing the binding.
                        context.unbindService(binderConnection);
                    }
                }
            } else {
                // 记录服务绑定失败日志
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            // 记录异常日志
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.toString());
        }
        return "";
    }

    /**
     * 获取 AAID
     *
     * @param context 应用上下文
     * @return 返回获取到的AAID信息
     */
    public static String fetchAaid(Context context) {
        try {
            // 检查缓存中是否已有AAID
            if (cachedAaid != null) {
                return cachedAaid;
            }

            // 解密外部服务的包名
            String externalServicePackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(externalServicePackage)) {
                return "";
            }

            // Setting the cache to empty before binding means a refused or failed bind is
            // remembered as empty and not retried.
            cachedAaid = "";

            // 解密服务的 action
            String internalServicePackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(internalServicePackage)) {
                return "";
            }

            // 创建意图并设置包名
            Intent serviceIntent = new Intent(internalServicePackage);
            serviceIntent.setPackage(externalServicePackage);

            // 创建服务连接对象
            cn.jiguang.binder2.BinderConnection binderConnection = new cn.jiguang.binder2.BinderConnection();

            // 尝试绑定服务
            boolean isServiceBound = context.bindService(serviceIntent, binderConnection, Context.BIND_AUTO_CREATE);
            if (isServiceBound) {
                try {
                    // 获取RemoteServiceProxy实例
                    cn.jiguang.binder2.RemoteServiceProxy serviceProxy = new cn.jiguang.binder2.RemoteServiceProxy(binderConnection.binderQueue.take());
                    // 获取服务返回的字符串
                    String vaid = serviceProxy.fetchString();
                    // 打印调试信息
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + vaid);
                    // 缓存AAID
                    cachedAaid = vaid;
                    // A null from fetchString is cached as null, so only that outcome is retried
                    // on a later call.
                    return vaid;
                } catch (Throwable e) {
                    // 打印错误信息
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                } finally {
                    // 确保解绑服务
                    if (isServiceBound) {
                        context.unbindService(binderConnection);
                    }
                }
            } else {
                // 打印服务绑定失败的信息
                byte[] tagBytes = new byte[8];
                tagBytes[0] = 84;
                tagBytes[1] = 63;
                tagBytes[2] = 85;
                tagBytes[3] = 62;
                tagBytes[4] = 113;
                tagBytes[5] = 43;
                tagBytes[6] = 120;
                tagBytes[7] = 41;
                // As in bindOaidService, the bind-failure warning takes its tag from a fixed byte
                // array.
                Logger2.warn(StringDecryptor.decrypt(tagBytes, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Exception t) {
            // 打印异常信息
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.toString());
        }
        // The outer catch here handles Exception only. An Error raised outside the inner try, for
        // example from decoding or bindService, reaches the caller; buildInfoForKey catches it as
        // a Throwable.
        return "";
    }

    /**
     * 通过 ProviderReader 读取三项数据并组成 JSON
     *
     * @param context 当前的应用程序或服务的上下文
     * @return 返回包含所读数据的 JSON 字符串
     */
    public static String collectBasicIds(Context context) {
        // 创建一个JSONObject来存储数据
        JSONObject jsonObject = new JSONObject();
        // Each of the three provider values is added only when non-empty, so the result ranges
        // from "{}" to three fields. A JSONException from put is logged, and the fields added
        // before it are still returned.
        try {
            // 创建一个ProviderReader来读取外部数据
            ProviderReader providerReader = new ProviderReader(context);
            // All three reads happen before any put. An error from ProviderReader other than
            // JSONException is not caught here and goes to the caller.
            String uriData = providerReader.readUriData();
            String packageValue = providerReader.readPackageValue();
            String packageData = providerReader.readPackageData();

            // 如果每个数据不为空，则将其添加到JSONObject中
            if (!TextUtils.isEmpty(uriData)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uriData);
            }
            if (!TextUtils.isEmpty(packageValue)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageValue);
            }
            if (!TextUtils.isEmpty(packageData)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageData);
            }
        } catch (JSONException e) {
            // 记录异常信息
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        // 返回JSONObject的字符串表示形式
        return jsonObject.toString();
    }

    /**
     * 通过 ProviderInfo 收集三项信息并存储到 JSON 对象中
     *
     * @param context 当前的应用程序或服务的上下文
     * @return 返回一个 JSON 字符串，包含收集到的信息
     */
    public static String collectCertIds(Context context) {
        // 创建一个新的 JSON 对象来存储收集的信息
        JSONObject jsonObject = new JSONObject();
        try {
            // 使用 ProviderInfo 获取三项信息
            ProviderInfo providerInfo = new ProviderInfo(context);
            // Same pattern as collectBasicIds, reading the three values from ProviderInfo.
            String id = providerInfo.getFirst();
            String marketVersion = providerInfo.getSecond();
            String version = providerInfo.getThird();

            if (!TextUtils.isEmpty(id)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
            }
            if (!TextUtils.isEmpty(marketVersion)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), marketVersion);
            }
            if (!TextUtils.isEmpty(version)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version);
            }
        } catch (JSONException e) {
            // 记录异常信息
            Logger2.warn(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage()
            );
        }
        // Returns "{}" when all three values are empty.
        return jsonObject.toString();
    }

    /**
     * 通过显式组件绑定服务获取 SerialId
     *
     * @param context 当前的应用上下文
     * @return 返回获取到的 SerialId，如果没有获取到，则返回空字符串
     */
    public static String fetchSerialId(Context context) {
        try {
            // 检查并返回缓存中的SerialId
            if (cachedSerialId != null) {
                return cachedSerialId;
            }

            // 解密服务的包名和类名
            String servicePackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(servicePackage)) {
                return "";
            }
            // The cache is fixed at empty once the package decodes, so a later bind failure is not
            // retried.
            cachedSerialId = "";

            String serviceClass = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(serviceClass)) {
                return "";
            }
            Intent serviceIntent = new Intent();
            // The Intent names the service by package and class directly instead of by action.
            serviceIntent.setClassName(servicePackage, serviceClass);

            // 创建服务连接对象并尝试绑定服务
            DeviceServiceConnection deviceServiceConnection = new DeviceServiceConnection();
            boolean isServiceBound = context.bindService(serviceIntent, deviceServiceConnection, Context.BIND_AUTO_CREATE);

            if (isServiceBound) {
                try {
                    // The proxy also receives the context. Its getDeviceId result replaces the
                    // cache, null included, and a null leads to a retry on the next call.
                    DeviceIdProxy deviceIdProxy = new DeviceIdProxy(deviceServiceConnection.binderQueue.take());
                    String serialId = deviceIdProxy.getDeviceId(context);
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serialId);
                    cachedSerialId = serialId;
                    return serialId;
                } catch (Throwable e) {
                    // 记录异常信息
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                } finally {
                    // 确保解绑服务连接
                    if (isServiceBound) {
                        context.unbindService(deviceServiceConnection);
                    }
                }
            } else {
                // 记录服务绑定失败的日志
                byte[] tagBytes = new byte[8];
                tagBytes[0] = -72;
                tagBytes[1] = -80;
                tagBytes[2] = -71;
                tagBytes[3] = -79;
                tagBytes[4] = -99;
                tagBytes[5] = -92;
                tagBytes[6] = -108;
                tagBytes[7] = -90;
                // The bind-failure warning again takes its tag from a fixed byte array.
                Logger2.warn(StringDecryptor.decrypt(tagBytes, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // 记录异常信息
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.toString());
        }
        return "";
    }

    /**
     * 获取Udid，通过绑定指定的服务获取
     *
     * @param context 当前的应用上下文
     * @return 返回获取到的Udid，如果没有获取到，则返回空字符串
     */
    public static String fetchUdid(Context context) {
        try {
            // 检查并返回缓存中的Udid
            if (cachedUdid != null) {
                return cachedUdid;
            }

            // 解密Udid服务的包名与 Intent 参数
            String udidServicePackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(udidServicePackage)) {
                return "";
            }
            // Same early fixing of the cache at empty as the other binder fetchers.
            cachedUdid = "";

            String udidServiceClass = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(udidServiceClass)) {
                return "";
            }
            // Intent(String) sets the action, and setAction below replaces it with the third
            // decoded value. The second value still has to be non-empty for the lookup to
            // continue.
            Intent serviceIntent = new Intent(udidServiceClass);
            serviceIntent.setPackage(udidServicePackage);

            String udidServiceAction = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(udidServiceAction)) {
                return "";
            }
            serviceIntent.setAction(udidServiceAction);

            // 创建服务连接对象并尝试绑定服务
            SignatureServiceConnection signatureServiceConnection = new SignatureServiceConnection();
            boolean isServiceBound = context.bindService(serviceIntent, signatureServiceConnection, Context.BIND_AUTO_CREATE);

            if (isServiceBound) {
                try {
                    // 使用服务代理获取App的信息，并更新缓存的Udid
                    AppSignatureProxy appSignatureProxy = new AppSignatureProxy(signatureServiceConnection.binderQueue.take());
                    // AppSignatureProxy.getAppInfo receives the context, and its result becomes
                    // cachedUdid, null included.
                    String appInfo = appSignatureProxy.getAppInfo(context);
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appInfo);
                    cachedUdid = appInfo;
                    return appInfo;
                } catch (Throwable e) {
                    // 记录异常信息
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                } finally {
                    // 确保解绑服务连接
                    if (isServiceBound) {
                        context.unbindService(signatureServiceConnection);
                    }
                }
            } else {
                // 记录服务绑定失败的日志
                byte[] tagBytes = new byte[8];
                tagBytes[0] = -113;
                tagBytes[1] = -60;
                tagBytes[2] = -114;
                tagBytes[3] = -59;
                tagBytes[4] = -86;
                tagBytes[5] = -48;
                tagBytes[6] = -93;
                tagBytes[7] = -46;
                // The bind-failure warning takes its tag from a fixed byte array.
                Logger2.warn(StringDecryptor.decrypt(tagBytes, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
            }
        } catch (Exception e) {
            // 记录异常信息
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.toString()
            );
        }
        return "";
    }

    /**
     * 收集安全IDs
     *
     * @param context 应用程序上下文环境
     * @return 返回JSON字符串，包含收集到的安全IDs
     */
    public static String collectSecureIds(Context context) {
        // 创建一个新的JSON对象
        JSONObject jsonObject = new JSONObject();
        try {
            // 创建一个外部信息对象
            ProviderExtraInfo providerExtraInfo = new ProviderExtraInfo(context);
            // 设置空参数
            providerExtraInfo.setParam("");
            // 获取三个ID
            String id = providerExtraInfo.getFirst();
            // setParam is called before the reads, then the three values go through the same
            // add-if-non-empty pattern as the other collectors.
            String marketVersion = providerExtraInfo.getSecond();
            String version = providerExtraInfo.getThird();

            // 如果ID不为空，则放入JSON对象中
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
            }
            // 如果市场版本不为空，则放入JSON对象中
            if (!TextUtils.isEmpty(marketVersion)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), marketVersion);
            }
            // 如果版本不为空，则放入JSON对象中
            if (!TextUtils.isEmpty(version)) {
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version);
            }
        } catch (JSONException e) {
            // 如果JSON异常，则记录警告
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        // 将JSON对象转化为字符串并返回
        return jsonObject.toString();
    }

    /**
     * 通过显式 Intent 绑定外部服务获取 MSA_ID
     *
     * @param context 应用上下文
     * @return 返回缓存的或新获取的MSA_ID
     */
    public static String fetchMsaId(Context context) {
        // 检查context是否为null，如果是，直接返回空字符串
        if (context == null) {
            // A null context returns empty before the cache is touched.
            return "";
        }

        try {
            // 检查是否有缓存的MSA_ID，如果有，直接返回
            if (cachedMsaId != null) {
                return cachedMsaId;
            }
            // 重置缓存的MSA_ID
            cachedMsaId = "";

            // 解密 action，并检查是否为空
            String decryptedPackage = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Unlike the other fetchers, cachedMsaId is set to empty before any key is decoded.
            // Even an empty decoded action or component name therefore fixes the cache, and later
            // calls return empty at once.
            if (TextUtils.isEmpty(decryptedPackage)) {
                return "";
            }
            Intent implicitIntent = new Intent(decryptedPackage);

            String decryptedPackageName = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(decryptedPackageName)) {
                return "";
            }

            String decryptedClassName = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(decryptedClassName)) {
                return "";
            }
            ComponentName componentName = new ComponentName(decryptedPackageName, decryptedClassName);
            // new Intent(Intent) carries over the action, and the ComponentName then points the
            // request at one exact service.
            Intent explicitIntent = new Intent(implicitIntent);
            explicitIntent.setComponent(componentName);

            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            ServiceBinderConnection serviceBinderConnection = new ServiceBinderConnection();
            boolean bindResult = context.bindService(explicitIntent, serviceBinderConnection, Context.BIND_AUTO_CREATE);

            if (bindResult) {
                try {
                    ServiceBinderProxy serviceBinderProxy = new ServiceBinderProxy(serviceBinderConnection.binderQueue.take());
                    String msaId = serviceBinderProxy.queryString();
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(msaId).toString());
                    // A null msaId is stored as null, so the next call binds again.
                    cachedMsaId = msaId;
                    return msaId;
                } catch (Throwable throwable) {
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
                } finally {
                    if (bindResult) {
                        // An info line is logged before unbinding, on both the success and the
                        // failure path.
                        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        context.unbindService(serviceBinderConnection);
                    }
                }
                // After a failed query the method returns empty. A refused bind falls through to
                // the final return instead. Both leave the cache empty.
                return "";
            }
        } catch (Exception e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.toString());
        }

        return "";
    }

    /**
     * 获取当前设备的ROM标识符
     *
     * @param context 当前的应用程序或服务的上下文
     * @return 返回ROM标识符的JSON字符串表示形式
     */
    public static String getRomIdentifier(Context context) {
        // Delegates to IdentityLoader.buildIdentityJson and keeps no cache of its own.
        return IdentityLoader.buildIdentityJson(context);
    }

    /**
     * 获取证书ID，如果尚未缓存，则通过服务客户端获取
     *
     * @param context 应用上下文
     * @return 返回缓存的或新获取的证书ID
     */
    public static String getCertId(Context context) {
        // 检查缓存中是否有证书ID
        if (cachedCertId == null) {
            // 创建服务客户端实例
            ServiceClient serviceClient = new ServiceClient(context);
            // 获取身份信息
            String identity = serviceClient.fetchIdentity();
            // 缓存获取到的身份信息
            cachedCertId = TextUtils.isEmpty(identity) ? "" : identity;
        }
        // ServiceClient.fetchIdentity runs only while cachedCertId is null. A null or empty answer
        // is stored as an empty string, so it is not asked again once set.
        return cachedCertId;
    }

    /**
     * 获取匿名ID，如果缓存中不存在，则通过服务客户端获取
     *
     * @param context 应用上下文
     * @return 返回匿名ID
     */
    public static String getAnId(Context context) {
        // 检查缓存中是否已存在匿名ID
        if (cachedAnId == null) {
            // 创建服务客户端实例
            ServiceClient serviceClient = new ServiceClient(context);
            // 获取身份信息
            String identity = serviceClient.fetchIdentity();
            // 根据获取的身份信息更新缓存中的匿名ID
            cachedAnId = TextUtils.isEmpty(identity) ? "" : identity;
        }
        // Makes the same fetchIdentity call as getCertId but stores the result in cachedAnId. The
        // two caches fill separately, and each triggers its own query.
        return cachedAnId;
    }

    /**
     * 获取DID（设备标识符）
     *
     * @param context 应用上下文
     * @return 返回DID字符串，如果获取失败则返回空字符串
     */
    public static String getDidId(Context context) {
        // 检查缓存中是否已有DID
        if (cachedDid == null) {
            // 创建服务客户端实例
            ServiceClient serviceClient = new ServiceClient(context);
            // 获取DID
            String fetchedDid = serviceClient.fetchIdentity();
            // 缓存获取到的DID
            cachedDid = fetchedDid;
            // 如果获取的DID为空，则设置为空字符串
            if (TextUtils.isEmpty(fetchedDid)) {
                // Normalizes a null or empty answer to an empty string, so cachedDid stays
                // non-null after the first call, as in getAnId.
                cachedDid = "";
            }
        }
        return cachedDid;
    }

    /**
     * 在后台线程收集设备标识并组成 JSON
     */
    public static class DeviceInfoTask implements Callable {
        /**
         * Kept for every lookup the task runs on its worker thread.
         */
        public Context context;

        public DeviceInfoTask(Context context) {
            this.context = context;
        }

        @Override
        public Object call() {
            // Returns a JSONObject and never null, because collectInfoJson catches every error.
            return collectInfoJson();
        }

        public JSONObject collectInfoJson() {
            JSONObject json = new JSONObject();
            try {
                // getSupplierId and buildInfoForKey refuse the main thread, so this task relies on
                // loadInfo posting it through DeviceHelper.postTask.
                String deviceInfo = DeviceIds.getSupplierId(this.context);
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + deviceInfo);
                if (!TextUtils.isEmpty(deviceInfo)) {
                    // A non-empty supplier string must be JSON text. If parsing throws, the catch
                    // below returns the empty object, and the OAID is not added.
                    json = new JSONObject(deviceInfo);
                } else {
                    // Only when the supplier id is empty is the key from
                    // ReportManager.CryptoConfig used with getInfoForKey. A null or empty key
                    // leaves json empty.
                    String key = ReportManager.CryptoConfig.configKey;
                    if (!TextUtils.isEmpty(key)) {
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        deviceInfo = DeviceIds.getInfoForKey(this.context, key);
                        if (!TextUtils.isEmpty(deviceInfo)) {
                            json = new JSONObject(deviceInfo);
                        }
                    }
                }
                // The OAID is added on top of whichever object was built. For example, an empty
                // supplier id and an empty key, with a non-empty OAID, still give a one-field
                // object.
                String oaid = DeviceIds.getOaid(this.context);
                if (!TextUtils.isEmpty(oaid)) {
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), oaid);
                }
            } catch (Throwable ignored) {
            }
            // Because the catch swallows everything, this returns whatever was assembled before a
            // failure.
            return json;
        }
    }
}
