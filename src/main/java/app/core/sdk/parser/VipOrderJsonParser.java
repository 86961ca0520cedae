/*
 * Turns org.json input into order groups, goods, VIP orders, battery records, barrage comments and
 * equity beans, reading most keys through StringDecryptor.decrypt. parseOrderGroups passes each
 * group whose tag is accepted to parseOrderGroup, which relies on parseGoodsList, parseGoods,
 * parseStrings and parseGoodsExtra. parseVipOrderPage and parseVipOrders chain to parseVipOrder in
 * the same way. parseVipOrderPage and parseVerifiedString rebuild a two-parameter sign string and
 * check it with SignUtils.verify against the public key in Sdk.initializer's config before
 * returning anything. Missing scalar fields fall back to org.json opt defaults (empty string, 0,
 * false), while missing whole inputs give empty lists or null depending on the method.
 */
package app.core.sdk.parser;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.GoodsExtra;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import sdk.core.api.Sdk;
import cysatix.talroto.uebuebhtuebs.bean.BatteryRecord;
import cysatix.talroto.uebuebhtuebs.bean.EquityActiveBean;
import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;
import app.core.sdk.bean.OrderGroup;
import app.analytics.events.report.Dispatcher2;
import app.core.sdk.sign.SignUtils;

import app.ui.splash.progress.StringDecryptor;

import common.ParamFactory;
import common.Pair2;
import common.util.ByteUtil;
import kotlin.collections.CollectionsKt;
import common.util.ParamSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses server JSON into order, goods, record and comment beans.
 */
public final class VipOrderJsonParser {
    /**
     * Tag passed along with the verification result in parseVerifiedString; it is computed once,
     * at class load.
     */
    public static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Shared instance that parseRecords and parseVipOrderPage call back into, so those paths use
     * this object rather than the receiver.
     */
    public static final VipOrderJsonParser instance = new VipOrderJsonParser();
    /**
     * Source of the tag whitelist checked in parseOrderGroups; getTags is called again on every
     * parseOrderGroups call.
     */
    public static final ProfitItemCollector helper = new ProfitItemCollector();

    /**
     * Accepts only a JSONArray; any other input, including null, yields an empty list. Elements
     * that are not objects, or whose tag is not in the helper's list, are dropped. For example,
     * groups tagged A, B, A, C with allowed tags [A] return two groups in array order.
     */
    public List<OrderGroup> parseOrderGroups(Object obj) {
        List<String> allowedTags = helper.getTags();
        ArrayList<OrderGroup> list = new ArrayList<>();
        // The raw input is appended to a prefix and handed to Dispatcher2.sendWithDefaults before
        // any filtering, so rejected input is included as well.
        Dispatcher2.sendWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + obj, null, 2, null);

        if (obj instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) obj;
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                JSONObject groupObj = jsonArray.optJSONObject(i);
                if (groupObj == null) continue;

                // 获取标签
                JSONObject tagObj = jsonArray.optJSONObject(i);
                // optString returns an empty string when the tag key is absent, so an untagged
                // group passes only if the allowed list contains an empty string.
                String tag = tagObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (!allowedTags.contains(tag)) {
                    continue; // 标签不匹配直接跳过
                }

                // Tag matching happens before parsing, so rejected groups never reach parseGoods.
                OrderGroup group = parseOrderGroup(groupObj);
                list.add(group);
            }
        }

        // 遍历 list 内容
        for (OrderGroup group : list) {

            // 遍历 group 下的 entries 内容（GoodsProfitParcel）
            List<GoodsProfitParcel> entries = group.getEntries();
            for (GoodsProfitParcel entry : entries) {
            }
        }

        return list;
    }


    /**
     * Reads amount, priority, status and the goods array from one group object. An absent status
     * becomes 0, and an absent goods array becomes an empty list through parseGoodsList.
     */
    public OrderGroup parseOrderGroup(JSONObject o) {
        String amount     = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String priority  = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int status       = o.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // goods 列表
        List<GoodsProfitParcel> goods = parseGoodsList(o.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        String id = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status;
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // 构造 OrderGroup
        return new OrderGroup(amount, priority, status, goods);
    }

    /**
     * A null array returns Kotlin's shared read-only empty list, while a present array returns a
     * fresh ArrayList, so callers must not add to the result. Non-object elements are skipped: an
     * array of [object, 5, object] gives two parcels.
     */
    public List<GoodsProfitParcel> parseGoodsList(JSONArray arr) {
        if (arr == null) return CollectionsKt.emptyList();
        ArrayList<GoodsProfitParcel> list = new ArrayList<>();
        for (int i = 0, len = arr.length(); i < len; i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) {
                list.add(parseGoods(o));
            }
        }
        return list;
    }

    /**
     * Every field uses an opt accessor, so a missing timestamp or quantity reads as 0 instead of
     * throwing. The argument order passed to VipOrder must match its constructor.
     */
    public VipOrder parseVipOrder(JSONObject o) {
        String orderId    = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String orderName  = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        int orderStatus   = o.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        long createdAt    = o.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long payedAt      = o.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long expireTime   = o.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        String buyerName  = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String buyerSub   = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String price      = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        int payMethod     = o.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int quantity      = o.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 组装
        return new VipOrder(
                orderId, orderName, orderStatus,
                createdAt, payedAt, expireTime,
                buyerName, buyerSub, price,
                payMethod, quantity
        );
    }

    /**
     * Normalizes an untyped value: anything that is not a JSONArray, including null, becomes a new
     * empty array that callers can iterate without checks.
     */
    public JSONArray asJsonArray(Object obj) {
        return obj != null && obj instanceof JSONArray ? (JSONArray)obj : new JSONArray();
    }

    /**
     * Same shape as parseGoodsList. A null array gives the read-only empty list, and non-object
     * elements are skipped rather than failing the page.
     */
    public List<VipOrder> parseVipOrders(JSONArray arr) {
        if (arr == null) return CollectionsKt.emptyList();
        ArrayList<VipOrder> list = new ArrayList<>();
        for (int i = 0, len = arr.length(); i < len; i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) {
                list.add(parseVipOrder(o));
            }
        }
        return list;
    }

    /**
     * Only a JSONObject input is read, and the records come from one array field inside it. A
     * missing field or a non-object input gives an empty mutable list. Each element is parsed
     * through the shared instance.
     */
    public List<BatteryRecord> parseRecords(Object obj) {
        ArrayList<BatteryRecord> resultList = new ArrayList<>();
        if (obj instanceof JSONObject) {
            JSONArray jsonArray = ((JSONObject) obj).optJSONArray(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            if (jsonArray != null) {
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        resultList.add(instance.parseRecord(jsonObject));
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Parses the source text itself, so malformed JSON throws JSONException to the caller. The
     * code argument is the key of the array to read, and a missing array returns the read-only
     * empty list.
     */
    public List<BarrageAndComment> parseBarrages(String code, String source) throws JSONException {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        JSONObject root          = new JSONObject(source);
        ArrayList<BarrageAndComment> list = new ArrayList<>();

        JSONArray arr = root.optJSONArray(code);
        if (arr == null) return CollectionsKt.emptyList();

        for (int i = 0, len = arr.length(); i < len; i++) {
            JSONObject messageContent = arr.optJSONObject(i);
            // Elements are assumed to be objects; for a non-object element optJSONObject returns
            // null and this call throws NullPointerException.
            String roomNum = messageContent.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            String userName = messageContent.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            String content = messageContent.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            list.add(new BarrageAndComment(roomNum, userName, content));
        }
        return list;
    }

    /**
     * Assembles one parcel. The two string arrays go through parseStrings, the nested object goes
     * through parseGoodsExtra, and the scalar fields are then read with opt defaults. The
     * constructor takes the lists and extra last, after the eleven scalars, so a new field must be
     * placed by position in that call.
     */
    public GoodsProfitParcel parseGoods(JSONObject goodsObj) {
        JSONArray avatarsArray = goodsObj.optJSONArray(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        List<String> avatarList = parseStrings(avatarsArray);
        JSONArray versionsArray  = goodsObj.optJSONArray(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        List<String> versionList= parseStrings(versionsArray);

        JSONObject extraObj      = goodsObj.optJSONObject(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );

        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // parseGoodsExtra is called even when optJSONObject returned null, so a goods object must
        // carry this child object or parsing throws.
        GoodsExtra extra = parseGoodsExtra(
                extraObj
        );

        String goodsId    = goodsObj.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String goodsName  = goodsObj.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String price      = goodsObj.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        int sold          = goodsObj.optInt(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        int unsold        = goodsObj.optInt(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        int limitCount    = goodsObj.optInt(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );

        String crestId    = goodsObj.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String product    = goodsObj.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String returnDate = goodsObj.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        int returnLimit   = goodsObj.optInt(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        int extraCount    = goodsObj.optInt(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );

        // 组装并返回
        return new GoodsProfitParcel(goodsId, goodsName, price, sold, unsold, limitCount, crestId, product, returnDate, returnLimit, extraCount, avatarList, versionList, extra);
    }

    /**
     * Expects a non-null object. Two fields use optString with an explicit fallback, which is
     * returned instead of the usual empty string when the key is missing.
     */
    public GoodsExtra parseGoodsExtra(JSONObject extraRoot) {
        String cpuModel           = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String wirelessCarrier    = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String memoryConfig       = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String batterySieDrop     = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String networkConfig      = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String resolutionGrade    = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String extra = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        // colorVariant is read after extra but passed fifth to the constructor, between
        // batterySieDrop and networkConfig; keep that position when editing.
        String colorVariant       = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String specText           = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String specWithDefault    = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String otherSpecWithDefault = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String noteText           = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        String summaryText        = extraRoot.optString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // 组装 GoodsExtra
        return new GoodsExtra(cpuModel, wirelessCarrier, memoryConfig, batterySieDrop, colorVariant, networkConfig, resolutionGrade, extra, specText, specWithDefault, otherSpecWithDefault, noteText, summaryText);
    }

    /**
     * Returns a page only for a JSONObject whose signature verifies. Both non-object input and a
     * failed check give null, so callers cannot tell the two apart.
     */
    public ReturnPageData<VipOrder> parseVipOrderPage(Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject root = (JSONObject) obj;

            long timestamp = root.optLong(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            boolean isLast = root.optBoolean(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            String verification = root.optString(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            // Only the timestamp and the end flag, in this order, feed the sign string. A missing
            // timestamp contributes "0" and a missing flag "false", and the server must have
            // signed those same values.
            Pair2[] pairs = new Pair2[2];
            pairs[0] = ParamFactory.createParam(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
            pairs[1] = ParamFactory.createParam(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(isLast));

            // 校验签名
            boolean isValid = SignUtils.verify(ByteUtil.toBytes(ParamSigner.buildSignString(pairs)),
                    Sdk.initializer.getConfig().getPublicKey(), verification);

            // Verification happens before the order array is touched, so a rejected page never
            // reaches parseVipOrders.
            if (!isValid) return null;

            // 提取并解析列表数据
            ReturnPageData<VipOrder> page = new ReturnPageData<>();
            page.setEnd(isLast);
            page.setDataList(instance.parseVipOrders(root.optJSONArray(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            )));
            // Total is the count of orders parsed on this page, not a server value: an array of
            // three objects and one number yields a total of 2.
            page.setTotal(page.getDataList().size());

            return page;
        }
        return null;
    }

    /**
     * Reads eight fields with opt defaults, so interactAt and isRecord become 0 when absent. A
     * null argument throws on the first optString.
     */
    public BatteryRecord parseRecord(JSONObject r) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String batteryModel = r.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String batteryBrand = r.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String batterySn = r.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String batteryVersion = r.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long interactAt = r.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String deviceId = r.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int isRecord = r.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String innerModel = r.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        return new BatteryRecord(batteryModel, batteryBrand, batterySn, batteryVersion, interactAt, deviceId, isRecord, innerModel);
    }

    /**
     * Each element is turned into a string by optString, so numbers appear in their text form. A
     * null array gives an empty mutable list rather than the shared read-only one.
     */
    public List<String> parseStrings(JSONArray arr) {
        ArrayList<String> list = new ArrayList<>();
        if (arr != null) {
            for (int i = 0, len = arr.length(); i < len; i++) {
                String s = arr.optString(i);
                if (s != null) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    list.add(s);
                }
            }
        }
        return list;
    }

    /**
     * Returns the signed value only when the signature over the timestamp and that value verifies
     * with the configured public key. For a failed check or non-object input it returns null.
     */
    public String parseVerifiedString(Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            long timestamp = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String verification = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String signedValue = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            Pair2[] pairs = new Pair2[2];
            pairs[0] = ParamFactory.createParam(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timestamp));
            // The value that gets signed is the same string that is returned, so the caller
            // receives exactly what was verified.
            pairs[1] = ParamFactory.createParam(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signedValue.toString());

            boolean verified = SignUtils.verify(ByteUtil.toBytes(ParamSigner.buildSignString(pairs)),
                    Sdk.initializer.getConfig().getPublicKey(), verification);
            // The verification result is dispatched with logTag before the branch, so both
            // outcomes are reported.
            Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + verified, logTag);
            if (verified) {
                return signedValue;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null for non-object input. Otherwise it builds the bean with opt defaults: false for
     * a missing active flag, 0 for a missing time and empty strings for missing text.
     */
    public EquityActiveBean parseEquityActive(Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            String name = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            boolean active = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long time = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String description = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return new EquityActiveBean(name, active, time, description);
        }
        return null;
    }

}
