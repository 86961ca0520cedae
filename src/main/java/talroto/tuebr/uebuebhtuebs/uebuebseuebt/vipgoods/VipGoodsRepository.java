/*
 * Client for a VIP goods and order service. Each fetch or report method gathers device and login
 * values, signs a parameter map with signParams and builds the URL from getBaseUrl. It then calls
 * ApiRequester.request with a payload filler from this package and a parser object that routes
 * back to a parse method here through the static ...Of helpers. Replies that carry a signature are
 * checked with QueryBuilder.verify against DeviceInfo.getChannel() and yield null when the check
 * fails. The group list is held in the static goodsGroups, and checked exceptions leave undeclared
 * through rethrow.
 */
package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;
import app.sdk.core.net.api.ApiRequester;
import app.sdk.core.net.api.ListHolder;
import app.sdk.core.net.api.QueryBuilder;
import app.core.main.vip.DeviceInfo;
import com.sdk.core.module.setup.LoginManager;
import app.client.core.payment.alipay.SessionPrefs;
import app.core.shared.services.StringProvider2;
import app.sdk.analytics.tracking.event.ScanEvent;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import sdk.base.core.AppInfo;
import app.context.common.net.NetworkUtils;
import app.device.support.VersionCache;
import app.prefs.remote.DeviceIdentifiers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import trade.cleanup.matrices.paidguide.api.GoodsExtra;
import trade.cleanup.matrices.paidguide.api.TryCyclePayDate;
import trade.cleanup.matrices.paidguide.api.VipGoods;
import trade.cleanup.matrices.paidguide.api.VipGoodsGroup;
import trade.cleanup.matrices.paidguide.api.VipOrder;

public final class VipGoodsRepository {

    /**
     * Decrypted once at class load and compared with the token argument in fetchBundle to choose
     * the request path.
     */
    public static final String defaultKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Starts as an empty list from the static block. setGoodsGroups replaces it wholesale each
     * time GroupListParser handles a response.
     */
    public static List<VipGoodsGroup> goodsGroups;

    public static final VipGoodsRepository INSTANCE;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new VipGoodsRepository();
        goodsGroups = new ArrayList<VipGoodsGroup>();
    }

    public static final List<VipGoodsGroup> getGoodsGroups() {
        return goodsGroups;
    }

    /**
     * This channel is the device manufacturer. It is matched against each group in parseGroups and
     * sent by the payload fillers. It differs from DeviceInfo.getChannel(), which serves as the
     * verification key for replies.
     */
    public final String getChannel() {
        return DeviceInfo.INSTANCE.getManufacturer();
    }

    /**
     * Reports a ScanEvent with the app region before requesting the goods groups, so the event is
     * sent even if the request then fails. AppIdFiller fills the body, and GroupListParser both
     * returns and stores the parsed groups.
     */
    public final List<VipGoodsGroup> reportInit() {
        try {
            ScanEvent event = new ScanEvent();
            event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            event.setAppRegion(AppInfo.getRegion());
            event.createReporter().report();

            if (KeyKind.isDebug()) Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AppInfo.getRegion());

            return ApiRequester.request(getBaseUrl() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppIdFiller.INSTANCE, GroupListParser.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Requests one page of orders. index and limit enter both the signed map and, through
     * OrderPayloadFiller, the body, so the signature covers the page asked for. For example,
     * fetchOrders(0, 20) signs "0" and "20" together with the timestamp, app id and token.
     */
    public final ListHolder<VipOrder> fetchOrders(int index, int limit) {
        try {
            // Read once so that the signed timestamp and the one sent in the body are equal.
            long timestamp = System.currentTimeMillis();
            String appId = DeviceInfo.INSTANCE.getOsVersion();
            String token = LoginManager.INSTANCE.getAuthToken();
            // A missing login token becomes an empty string, so the map, the signature and the
            // body never hold null for it.
            if (token == null) token = "";

            // toSortedMap orders the entries by key, giving signParams a fixed order no matter how
            // mapOf iterates.
            Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(index)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(limit))));

            String sign = signParams(params);

            return ApiRequester.request(getBaseUrl() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new OrderPayloadFiller(timestamp, sign, appId, token, index, limit), BundleParser.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sends a device profile and parses the reply into a TryCyclePayDate. It returns null at once,
     * with no request, when NetworkUtils reports no active network.
     */
    public final TryCyclePayDate fetchDeviceInfo() {
        try {
            if (KeyKind.isDebug()) Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!NetworkUtils.hasActiveNetwork(AppInfo.getContext())) {
                if (KeyKind.isDebug()) Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }
            Context context = AppInfo.getContext();
            String packageName = context.getPackageName();
            // A null IMEI, Android ID or locale tag is replaced with an empty string before it
            // enters the map.
            Map<String, String> params = MapsKt.mutableMapOf(new kotlin.Pair[]{TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceIdentifiers.getImei(context) != null ? DeviceIdentifiers.getImei(context) : ""), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringProvider2.locator.get().getDefaultTitle(context)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceIdentifiers.getAndroidId(context) != null ? DeviceIdentifiers.getAndroidId(context) : ""), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(VersionCache.getVersionCode(context, packageName))), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringProvider2.locator.get().getIconRes(context)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.MODEL), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), LocaleInfo.getLocaleTag() != null ? LocaleInfo.getLocaleTag() : ""), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName),

                    TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(TimeZone.getDefault().getRawOffset())),

                    TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")});

            MapsKt.toSortedMap(params);


            // The same params map is copied into body just below, so the body carries exactly the
            // fields that were signed.
            String sign = signParams(params);


            JSONObject body = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
            String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (KeyKind.isDebug()) Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + " ");
            // The string from getWarningText becomes ReportPayloadFiller's carrier field.
            String channelName = StringProvider2.locator.get().getWarningText(context);

            String token = LoginManager.INSTANCE.getAuthToken();

            if (token == null) token = "";

            // The login token is sent only in the payload; it is not among the signed fields of
            // this request.
            return ApiRequester.request(getBaseUrl() + url, new ReportPayloadFiller(sign, channelName, token, body), PayDateParser.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reports one order. Only timestamp, app id and login token are signed. The order's channel id
     * and order id, the count and the extra string reach the body through OrderDetailFiller
     * without entering the signature.
     */
    public final TaggedRecord reportOrder(VipOrder order, String channelName, String deviceId, String model, int count, String extra) {
        try {
            long timestamp = System.currentTimeMillis();
            String appId = DeviceInfo.INSTANCE.getOsVersion();
            String token = LoginManager.INSTANCE.getAuthToken();
            if (token == null) token = "";

            Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token)));

            String sign = signParams(params);

            // The token is concatenated into the path as is, with no encoding.
            String url = getBaseUrl() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + token;

            return ApiRequester.request(url, new OrderDetailFiller(timestamp, sign, appId, order, channelName, deviceId, model, count, extra), OrderParser.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Keeps only the groups whose channel field equals getChannel(). A non-array response, or an
     * array holding no objects, gives an empty list, never null. For example, three objects with
     * matching, non-matching and matching channels yield a two-element list in response order.
     */
    public final List<VipGoodsGroup> parseGroups(Object data) {

        ArrayList<VipGoodsGroup> groupList = new ArrayList<VipGoodsGroup>();
        if (KeyKind.isDebug()) Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data);
        if (data instanceof JSONArray) {
            int len = ((JSONArray) data).length();
            int i = 0;

            while (i < len) {
                JSONObject eachObj = ((JSONArray) data).optJSONObject(i);
                if (eachObj != null) {
                    // optString gives an empty string for a missing field, so such a group is kept
                    // only if getChannel() is also empty.
                    String channelId = ((JSONArray) data).optJSONObject(i).optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (getChannel().equals(channelId)) {
                        groupList.add(parseGoodsGroup(eachObj));
                    }
                }
                ++i;
            }
        }

        if (KeyKind.isDebug()) for (VipGoodsGroup parseGoodsGroup : groupList) {
                    Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + parseGoodsGroup.getEquityName());
                }
        return groupList;
    }

    /**
     * Builds a TaggedRecord from four fields with no signature check. Missing fields become an
     * empty string, false or 0 through the opt getters, and a non-object response gives null.
     */
    public final TaggedRecord parseRecord(Object data) {
        if (data instanceof JSONObject) {
            JSONObject json = (JSONObject) data;
            String tag = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            boolean flag = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long time = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String detail = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return new TaggedRecord(tag, flag, time, detail);
        }
        return null;
    }

    /**
     * Returns null with no request when LoginManager holds no auth token. Otherwise it signs app
     * id and timestamp, appends the token to the URL path, and lets SignedPayloadFiller write the
     * body.
     */
    public final IndexSizePair fetchAppInfo() {
        try {
            if (!LoginManager.INSTANCE.hasAuthToken()) {
                if (KeyKind.isDebug()) Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            String appId = DeviceInfo.INSTANCE.getOsVersion();
            long timestamp = System.currentTimeMillis();
            String token = LoginManager.INSTANCE.getAuthToken();
            if (token == null) token = "";

            if (KeyKind.isDebug()) Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp))));

            String sign = signParams(params);

            return ApiRequester.request(getBaseUrl() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + token, new SignedPayloadFiller(timestamp, sign, appId), InfoParser.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Accepts the reply only when QueryBuilder.verify confirms its sign over timestamp, count and
     * duration, keyed by DeviceInfo.getChannel(). On success, duration and count are stored in
     * SessionPrefs and returned as a pair. Otherwise nothing is stored and the result is null.
     */
    public final IndexSizePair parseInfo(Object target) {

        if (target instanceof JSONObject) {
            JSONObject parseJson = (JSONObject) target;
            long timestamp = parseJson.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            String sign = parseJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int count = parseJson.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            long duration = parseJson.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            // The numbers are turned back into strings for verification. A missing field is
            // therefore verified as "0", the optLong and optInt default.
            boolean verified = QueryBuilder.verify(MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(count)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(duration)))), DeviceInfo.INSTANCE.getChannel(), sign);
            if (verified) {
                // SessionPrefs is written only after verification, so an unverified reply never
                // changes the stored duration or retry count.
                SessionPrefs.INSTANCE.setDuration(duration);
                SessionPrefs.INSTANCE.setRetryCount(count);
                IndexSizePair pair = new IndexSizePair(count, duration);
                return pair;
            }

        }
        return null;
    }

    /**
     * Verifies timestamp and flag against sign, then wraps the flag and the parsed order array in
     * a ListHolder. A missing order array yields an empty item list. A non-object response or a
     * failed check yields null.
     */
    public final ListHolder<VipOrder> parseOrderPage(Object target) {

        if (target instanceof JSONObject) {
            JSONObject jObj = (JSONObject) target;
            long timestamp = jObj.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            boolean flag = jObj.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String sign = jObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The boolean is signed in its String.valueOf form, "true" or "false", so the server
            // must sign the same text.
            Map params = MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(flag))));


            boolean verified = QueryBuilder.verify(params, DeviceInfo.INSTANCE.getChannel(), sign);
            if (verified) {
                ListHolder<VipOrder> holder = new ListHolder<VipOrder>();
                holder.setEnabled(flag);
                List<VipOrder> orders = parseOrders(jObj.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                holder.setItems(orders);
                return holder;
            }
        }
        return null;
    }

    /**
     * Requests a verified string value. It signs login and app parameters, builds a separate JSON
     * object of device identifiers and picks one of three paths. TokenParser then returns the
     * value only if its signature verifies.
     */
    public final String fetchBundle(String appName, String token, boolean enableLog, String url) {
        try {
            if (KeyKind.isDebug())
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enableLog + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url);
            String osVersion = DeviceInfo.INSTANCE.getOsVersion();
            String loginToken = LoginManager.INSTANCE.getAuthToken();
            if (loginToken == null) loginToken = "";

            Map<String, String> paramMap = MapsKt.mutableMapOf(new kotlin.Pair[]{TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion),

                    TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loginToken),

                    TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token),

                    TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appName),

                    TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()))});


            // With enableLog set, one more signed entry is added: url when it is non-empty,
            // otherwise appName. With enableLog false, the map keeps its five entries.
            if (enableLog) {
                if (url.length() > 0 ? true : false) {
                    paramMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
                }
                else paramMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appName);
            }


            MapsKt.toSortedMap(paramMap);


            // dJson holds device identifiers and reaches ExtrasFiller as the nested body; none of
            // it is part of the signature.
            JSONObject dJson = new JSONObject();


            String imei = DeviceIdentifiers.getImei(AppInfo.getContext());
            // Null IMEI and Android ID become empty strings. The other values are put as returned,
            // and org.json's put removes the key when given null.
            if (imei == null) imei = "";


            dJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), imei);


            String androidId = DeviceIdentifiers.getAndroidId(AppInfo.getContext());
            if (androidId == null) androidId = "";
            dJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), androidId);


            dJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.INSTANCE.getScreenDensity());


            dJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.INSTANCE.getOaid());
            dJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.MODEL);
            dJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.INSTANCE.getSdkVersion());

            String sign = signParams(paramMap);

            String s;
            // The first path applies only when token equals defaultKey, enableLog is true and url
            // is empty; otherwise enableLog alone chooses between two paths. For example, token
            // equal to defaultKey with enableLog true and url "" takes the first branch, while the
            // same call with a non-empty url takes the enableLog path.
            if (kotlin.jvm.internal.Intrinsics.areEqual(token, defaultKey) && enableLog && (url.length() != 0 ? false : true)) {
                if (KeyKind.isDebug())
                    Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                s = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else s = enableLog ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (KeyKind.isDebug())
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + s + " ");
            // ExtrasFiller copies every entry of the signed paramMap into the top level of the
            // body after its own fields.
            String result = ApiRequester.request(getBaseUrl() + s, new ExtrasFiller(osVersion, sign, loginToken, token, appName, dJson, paramMap), TokenParser.INSTANCE);
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Builds one group from its id, its name and its nested goods array. A missing array gives an
     * empty goods list through parseGoodsList.
     */
    public final VipGoodsGroup parseGoodsGroup(JSONObject objectJson) {
        String equityId = objectJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String equityName = objectJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JSONArray jArr = objectJson.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        List<VipGoods> goodsList = parseGoodsList(jArr);
        VipGoodsGroup group = new VipGoodsGroup(equityId, equityName, goodsList);

        return group;
    }

    /**
     * A null array gives the empty list from CollectionsKt.emptyList. Otherwise a new ArrayList
     * gets one VipGoods per object element, and non-object elements are skipped. The index is
     * advanced before the null check, so a skipped element cannot stall the loop.
     */
    public final List<VipGoods> parseGoodsList(JSONArray parseArray) {
        List goodsList;
        if (parseArray == null) {
            goodsList = CollectionsKt.emptyList();
        } else {
            goodsList = new ArrayList();
            int len = parseArray.length();
            int i = 0;
            while (i < len) {
                JSONObject goodsJson = parseArray.optJSONObject(i);
                i++;
                if (goodsJson != null) goodsList.add(parseGoods(goodsJson));
            }
        }
        return goodsList;
    }

    /**
     * Reads seventeen string fields. Absent fields become empty strings, except the two receiver
     * fields, which fall back to the decrypted defaults passed to optString.
     */
    public final GoodsExtra parseGoodsExtra(JSONObject jobj) {
        String position = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String level = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String url = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String packageName = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String serviceUuid = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String serviceClass = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String serviceMethod = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String triggerParam = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String channelName = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String receiverAction = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String receiverClass = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String receiverPackage = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String eventCode = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String eventMessage = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String eventType = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String customData = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String additionalInfo = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // triggerParam is passed fifth, right after packageName and ahead of the three service
        // fields that were read before it.
        GoodsExtra extra = new GoodsExtra(position, level, url, packageName, triggerParam, serviceUuid, serviceClass, serviceMethod, channelName, receiverAction, receiverClass, receiverPackage, eventCode, eventMessage, eventType, customData, additionalInfo);

        return extra;
    }

    /**
     * Same shape as parseGoodsList: null gives an empty list, and each object element becomes one
     * VipOrder in array order.
     */
    public final List<VipOrder> parseOrders(JSONArray jsonArray) {
        List array;
        if (jsonArray == null) {
            array = CollectionsKt.emptyList();
        } else {
            array = new ArrayList();
            int len = jsonArray.length();
            int pos = 0;
            while (pos < len) {
                JSONObject obj = jsonArray.optJSONObject(pos);
                ++pos;
                if (obj != null) {
                    VipOrder parseOrder = parseOrder(obj);
                    array.add(parseOrder);
                }
            }
        }
        return array;
    }

    /**
     * Maps one goods object. Integer fields default to 0 and string fields to an empty string.
     * Both feature arrays go through parseStringList, which returns an empty list when the array
     * is absent.
     */
    public final VipGoods parseGoods(JSONObject eachObj) {
        String id = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String title = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String subtitle = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String desc = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String iconUrl = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String cycleType = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int originalPrice = eachObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int price = eachObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int flag = eachObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JSONArray mainFeatures = eachObj.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        List<String> unlockFeatures = parseStringList(mainFeatures);
        JSONArray featureArray = eachObj.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        List<String> features = parseStringList(featureArray);
        JSONObject extraObj = eachObj.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        GoodsExtra goodsExtra = parseGoodsExtra(extraObj);
        String goodsId = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String payId = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String extition = eachObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        VipGoods goods = new VipGoods(id, title, subtitle, desc, iconUrl, cycleType, originalPrice, price, flag, unlockFeatures, features, goodsExtra, goodsId, payId, extition);

        return goods;
    }

    /**
     * Always returns a new mutable list, empty when jsonArray is null. Elements are read with
     * optString, so non-string elements are kept in their string form.
     */
    public final List<String> parseStringList(JSONArray jsonArray) {
        List array = new ArrayList();

        if (jsonArray != null) {
            int pos = 0;
            int len = jsonArray.length();
            while (pos < len) {
                String val = jsonArray.optString(pos);
                ++pos;
                if (val != null) array.add(val);
            }
        }

        return array;

    }

    /**
     * Reads nine order fields with the opt getters, so missing values become empty strings or 0.
     * No signature applies per order, only to the enclosing page in parseOrderPage.
     */
    public final VipOrder parseOrder(JSONObject jobj) {
        String outOrderId = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String descName = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int count = jobj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long amount = jobj.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long total = jobj.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long timestamp = jobj.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String itemName = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String goodsId = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String channelName = jobj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return new VipOrder(outOrderId, descName, count, amount, total, timestamp, itemName, goodsId, channelName);
    }

    /**
     * Builds a TryCyclePayDate from six fields with no signature check; input that is not a
     * JSONObject gives null.
     */
    public final TryCyclePayDate parsePayDate(Object obj) {
        TryCyclePayDate parseDate = null;
        if (obj instanceof JSONObject) {
            long maxCount = ((JSONObject) obj).optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long remaining = ((JSONObject) obj).optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long createTime = ((JSONObject) obj).optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int cycleDays = ((JSONObject) obj).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long endTime = ((JSONObject) obj).optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String cycleLabel = ((JSONObject) obj).optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if (KeyKind.isDebug()) Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + maxCount);

            parseDate = new TryCyclePayDate(maxCount, remaining, createTime, cycleDays, endTime, cycleLabel);
        }
        return parseDate;
    }

    /**
     * Returns the value field only when QueryBuilder.verify accepts sign over timestamp and value,
     * keyed by DeviceInfo.getChannel(); in every other case the result is null.
     */
    public final String parseToken(Object obj) {
        String rValue = null;
        if (obj instanceof JSONObject) {
            long timestamp = ((JSONObject) obj).optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String sign = ((JSONObject) obj).optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String value = ((JSONObject) obj).optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));


            boolean verified = QueryBuilder.verify(MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp)), TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(value)))), DeviceInfo.INSTANCE.getChannel(), sign);
            if (verified) rValue = value;
        }
        return rValue;
    }

    /**
     * Signs with DeviceInfo.getImei() as the key, while replies are verified with getChannel().
     * Any Exception from QueryBuilder.sign is caught and null is returned, and that null then
     * reaches the payload filler as the sign value.
     */
    public final String signParams(Map<String, String> map) {


        String sign = null;


        try {
            sign = QueryBuilder.sign(map, DeviceInfo.INSTANCE.getImei());
        } catch (Exception e) {
        }

        return sign;
    }

    /**
     * The test environment uses one fixed decrypted URL. Otherwise a decrypted prefix is joined
     * with DeviceInfo.getLanguage() and a trailing slash, and callers append their paths after
     * that slash.
     */
    public final String getBaseUrl() {
        boolean isTestEnv = isTestEnvironment();
        String baseUrl;
        if (isTestEnv) {
            baseUrl = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            baseUrl = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DeviceInfo.INSTANCE.getLanguage() + "/";
        }
        if (KeyKind.isDebug()) Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + baseUrl);
        return baseUrl;
    }

    /**
     * Can return true only in debug builds. It reads a config value through AppInfo's default
     * listener and returns true just when that value equals one decrypted string. Any other value,
     * an empty value or a release build gives false.
     */
    public final boolean isTestEnvironment() {
        if (KeyKind.isDebug()) {
            final String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String env = AppInfo.getDefaultListener().getConfigValue(key);
            if (!TextUtils.isEmpty(env)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(env, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return true;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(env, StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                    return false;
            }
        }
        return false;
    }

    /**
     * This and the other static ...Of helpers let the parser objects call an instance method on
     * the repository they are given, always INSTANCE in the code shown.
     */
    public static final String parseTokenOf(VipGoodsRepository repo, Object obj) {
        String ret = repo.parseToken(obj);
        return ret;
    }

    /**
     * Replaces the shared list reference rather than copying it. The raw List parameter accepts
     * any element type without a check.
     */
    public static final void setGoodsGroups(List groups) {
        goodsGroups = groups;
    }

    public static final TaggedRecord parseRecordOf(VipGoodsRepository repo, Object obj) {
        TaggedRecord ret = repo.parseRecord(obj);
        return ret;
    }

    public static final ListHolder<VipOrder> parseBundleOf(VipGoodsRepository repo, Object obj) {
        ListHolder<VipOrder> ret = repo.parseOrderPage(obj);
        return ret;
    }

    public static final List<VipGoodsGroup> parseOrderListOf(VipGoodsRepository repo, Object obj) {
        List<VipGoodsGroup> ret = repo.parseGroups(obj);
        return ret;
    }

    public static final TryCyclePayDate parsePayDateOf(VipGoodsRepository repo, Object obj) {
        TryCyclePayDate ret = repo.parsePayDate(obj);
        return ret;
    }

    public static final IndexSizePair parseInfoOf(VipGoodsRepository repo, Object obj) {
        IndexSizePair ret = repo.parseInfo(obj);
        return ret;
    }

    /**
     * Used by OrderPayloadFiller and SignedPayloadFiller to send the manufacturer-based channel.
     */
    public static final String getChannelOf(VipGoodsRepository repo) {
        return repo.getChannel();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original throwable object is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

}
