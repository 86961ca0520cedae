/*
 * Builds DeviceIdInfo records from values looked up, by keys taken from StringListConfig groups,
 * through one reflectively invoked static String getter. getSimInfoList is the main path. It reads
 * a combined value from group 4 and splits it into parts. Then, for each identifier whose tag
 * StrategyManager permits, it calls a resolver that walks its group's entries in a fixed order and
 * returns the first candidate that stays non-blank after token removal. The parts steer formatting
 * inside the resolvers and decide whether getSimInfoList builds one record or two; getDeviceIds is
 * a separate path through DeviceHelper, and getManufacturer walks group 2. The class holds only
 * constants, and every lookup goes through getReflectiveValue, which turns failures into empty
 * strings.
 */
package cn.jiguang.deviceinfo;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.config.StringListConfig;
import cn.jiguang.deviceid.DeviceIdInfo;
import cn.jiguang.log3.Logger2;
import cn.jiguang.strategy.StrategyManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

public class DeviceIdProvider {
    /**
     * Each TAG_ constant is a key passed to StrategyManager.isPermitted. When the answer is false,
     * the matching identifier stays "" in getDeviceIds and null in getSimInfoList.
     */
    private static final int TAG_SECONDARY_ID = 1023;
    private static final int TAG_PRIMARY_ID = 1024;
    private static final int TAG_TERTIARY_ID = 1025;

    /**
     * Returns null, without checking any permission tag, when DeviceHelper.isQOrLater answers true
     * for the decrypted argument. Otherwise it always returns a non-null DeviceIdInfo.
     */
    public static DeviceIdInfo getDeviceIds(Context context) {
        if (DeviceHelper.isQOrLater(context, false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return null;
        }
        // Each field is first set to "" and that value is handed to the DeviceHelper call, so a
        // field whose tag is not permitted stays "". The three lookups are independent of each
        // other.
        DeviceIdInfo deviceIdInfo = new DeviceIdInfo();
        deviceIdInfo.tertiaryId = "";
        if (StrategyManager.getInstance().isPermitted(TAG_TERTIARY_ID)) {
            deviceIdInfo.tertiaryId = DeviceHelper.getPrefValue(context, deviceIdInfo.tertiaryId);
        }
        deviceIdInfo.secondaryId = "";
        if (StrategyManager.getInstance().isPermitted(TAG_SECONDARY_ID)) {
            deviceIdInfo.secondaryId = DeviceHelper.getSecondaryOption(context, deviceIdInfo.secondaryId);
        }
        deviceIdInfo.primaryId = "";
        if (StrategyManager.getInstance().isPermitted(TAG_PRIMARY_ID)) {
            deviceIdInfo.primaryId = DeviceHelper.getStringOption(context, deviceIdInfo.primaryId);
        }
        return deviceIdInfo;
    }

    /**
     * Thin pass-through to invokeReflectiveGetter that every lookup in this class uses. The result
     * is "" when the reflective call fails, and null only if the invoked getter itself returns
     * null.
     */
    public static String getReflectiveValue(Context context, String str) {
        final String result = invokeReflectiveGetter(context, str);
        return result;
    }

    /**
     * Tries a fixed sequence of reflected values (alone or combined) and returns the first
     * one that is not blank once the separator is removed.
     */
    public static String getPrimaryIdentifier(Context context, String[] split) {
        // A null or empty split means getSimInfoList found no combined value, and returning null
        // here leaves that record's primaryId null.
        if (split == null || split.length == 0) {
            return null;
        }
        // Only the count is used: when it is above 1, several branches below add a decrypted
        // token. The contents of split are never read in this method.
        int length = split.length;
        // First candidate is entry 0, or entry 2 when entry 0 is null or empty. With more than one
        // part, entry 1 is joined after a decrypted token.
        String value = getReflectiveValue(context, StringListConfig.getItem(0, 0));
        if (TextUtils.isEmpty(value)) {
            value = getReflectiveValue(context, StringListConfig.getItem(0, 2));
        }
        if (length > 1) {
            value = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + getReflectiveValue(context, StringListConfig.getItem(0, 1));
        }
        // This acceptance test repeats through the method. A candidate counts when it is non-null
        // and still non-empty after trimming and removing one decrypted token. The returned form
        // has two decrypted tokens removed but is not trimmed. Because concatenation turns a null
        // piece into the text "null", the null check only matters for single lookups.
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // Entries 3 and 4 joined by a token, tried only after the first candidate fails.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 3)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 4));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // Entry 6 on its own; entry 5 is kept for much later in the chain.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 6));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entries 8, 9 and 10 combine according to which are present. With 9 and 10 both non-empty
        // the result is 9+token+10; with only 9 it is 8+token+9; with 9 empty it is 8+token+10,
        // and entry 10 is looked up a second time for that. Example: 8="a", 9="", 10="b" gives
        // "a", a token, then "b".
        String serialNumber = getReflectiveValue(context, StringListConfig.getItem(0, 8));
        String serialSuffix = getReflectiveValue(context, StringListConfig.getItem(0, 9));
        String ttt = getReflectiveValue(context, StringListConfig.getItem(0, 10));
        if (!TextUtils.isEmpty(serialSuffix)) {
            if (!TextUtils.isEmpty(ttt)) {
                serialNumber = serialSuffix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ttt;
            } else {
                serialNumber = serialNumber + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serialSuffix;
            }
        } else {
            serialNumber = serialNumber + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + getReflectiveValue(context, StringListConfig.getItem(0, 10));
        }
        if (serialNumber != null && !TextUtils.isEmpty(serialNumber.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return serialNumber.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entries 36 and 37 are tried here, ahead of the lower-numbered entries that follow, so
        // the search order is not index order.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 36)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 37));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entry 21 is used only when non-empty. It is then prefixed by entry 20 plus a token, or
        // by entry 22 plus a token when 20 is empty. An empty or null entry 21 reaches the test
        // unchanged and fails it.
        serialNumber = getReflectiveValue(context, StringListConfig.getItem(0, 21));
        if(!TextUtils.isEmpty(serialNumber)){
            value = getReflectiveValue(context, StringListConfig.getItem(0, 20));
            if (TextUtils.isEmpty(value)) {
                serialNumber = getReflectiveValue(context, StringListConfig.getItem(0, 22))
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serialNumber;
            }else{
                serialNumber = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serialNumber;
            }
        }
        if (serialNumber != null && !TextUtils.isEmpty(serialNumber.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return serialNumber.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Here acceptance depends on entry 11 alone. Entry 12 is appended afterwards only when
        // non-empty, so an empty entry 12 never blocks the return.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 11));
        String part;
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            part = getReflectiveValue(context, StringListConfig.getItem(0, 12));
            if (!TextUtils.isEmpty(part)) {
                value = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + part;
            }
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entry 14, or entry 13 when 14 is empty, joined by a token to entry 15.
        part = getReflectiveValue(context, StringListConfig.getItem(0, 14));
        if (TextUtils.isEmpty(part)) {
            part = getReflectiveValue(context, StringListConfig.getItem(0, 13));
        }
        serialNumber = part + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 15));
        if (serialNumber != null && !TextUtils.isEmpty(serialNumber.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return serialNumber.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entries 17 and 18 joined by a token.
        serialNumber = getReflectiveValue(context, StringListConfig.getItem(0, 17)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 18));
        if (serialNumber != null && !TextUtils.isEmpty(serialNumber.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return serialNumber.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        
        // Once entry 22 (or 23 as fallback) is non-empty, this block always returns, even for
        // whitespace, so no later step runs. With entries 24 and 25 both present the result is
        // 24+token+25 and part is dropped. With only one present it is part+token+that one. With
        // neither, part gets a trailing token only when length is above 1 and part does not
        // already contain that token.
        part = getReflectiveValue(context, StringListConfig.getItem(0, 22));
        if(TextUtils.isEmpty(part)){
            part = getReflectiveValue(context, StringListConfig.getItem(0, 23));
        }

        if (part != null && !TextUtils.isEmpty(part)) {
            serialNumber = getReflectiveValue(context, StringListConfig.getItem(0, 24));
            value = getReflectiveValue(context, StringListConfig.getItem(0, 25));
            
            if((TextUtils.isEmpty(serialNumber)) || (TextUtils.isEmpty(value))){
                if(!TextUtils.isEmpty(serialNumber)){
                    part = part + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serialNumber;
                }else if(!TextUtils.isEmpty(value)){
                    part = part + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value;
                }else {
                    if(length > 1){
                        if(!part.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
                            part = part + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        }
                    }
                }
            }else{
                part = serialNumber + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value;
            }
            return part.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entry 26 is accepted on trim alone, without the token removal the other checks apply.
        serialNumber = getReflectiveValue(context, StringListConfig.getItem(0, 26));
        if (serialNumber != null && !TextUtils.isEmpty(serialNumber.trim())) {
            return serialNumber.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // Pairs 27/28, 29/30 and 31/32, then 33/34, single 35, and pairs 42/43 and 44/45 follow in
        // this order, each with the same test.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 27)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 28));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        value = getReflectiveValue(context, StringListConfig.getItem(0, 29)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 30));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        value = getReflectiveValue(context, StringListConfig.getItem(0, 31)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 32));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        value = getReflectiveValue(context, StringListConfig.getItem(0, 33)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 34));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        value = getReflectiveValue(context, StringListConfig.getItem(0, 35));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        value = getReflectiveValue(context, StringListConfig.getItem(0, 42)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 43));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        value = getReflectiveValue(context, StringListConfig.getItem(0, 44)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 45));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // Entry 16 gets a token appended before the usual two removals, and its acceptance again
        // uses trim only.
        serialNumber = getReflectiveValue(context, StringListConfig.getItem(0, 16));
        if (serialNumber != null && !TextUtils.isEmpty(serialNumber.trim())) {
            return (serialNumber + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // Entry 19 on its own with the standard test.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 19));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // For the pair 39/40, and for entry 38 below, a token is appended when length is above 1,
        // after acceptance and before the removals.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 39)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(0, 40));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            if(length > 1){
                value = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        value = getReflectiveValue(context, StringListConfig.getItem(0, 38));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            if(length > 1){
                value = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entry 7 on its own, returned without extra formatting.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 7));
        if(value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))){
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        // Entry 5 gets a token prepended rather than appended when length is above 1.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 5));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            if(length > 1){
                value = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value;
            }
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // Last resort is entry 41. When it fails the test it is returned unchanged, so the method
        // can end with null, "" or whitespace rather than a cleaned value.
        value = getReflectiveValue(context, StringListConfig.getItem(0, 41));
        if (value == null || TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value;
        }
        return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /** Values shorter than 14 characters are rejected; empty values are passed through. */
    public static String validateIdentifier(String str) {
        // Example: a 15-character value is returned as is, a 10-character value becomes null, and
        // null or "" come back unchanged. getSimInfoList applies this only to primaryId.
        return TextUtils.isEmpty(str) ? str : str.length() < 14 ? null : str;
    }

    /** Calls a static String getter on a class loaded by name; returns "" on any failure. */
    public static String invokeReflectiveGetter(Context context, String str) {
        // Starts as "" so any exception leaves "" as the answer. A null returned by the invoked
        // method replaces it with null.
        String result = "";
        try {
            // The class is resolved through the given context's class loader, so a null context
            // throws NullPointerException inside the try and yields "".
            Class<?> targetClass = context.getClassLoader().loadClass(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Class[] paramTypes = {String.class};
            // The method is looked up as public with one String parameter and invoked with the
            // Class object as receiver, which reflection ignores for a static method. new
            // String(str) throws on a null str, and that failure is also swallowed.
            result = (String) targetClass.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramTypes)
                    .invoke(targetClass, new String(str));
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Walks group 3 in a fixed order: entry 0, then pairs 1/2 and 4/5, single 6, then pairs 7/8,
     * 9/10, 11/12 and 13/14. Each uses the same trimmed, token-removed test as
     * getPrimaryIdentifier, and entry 3 is held back as the fallback. A null or empty split gives
     * null.
     */
    public static String getSecondaryIdentifier(Context context, String[] split) {
        if (split == null || split.length == 0) {
            return null;
        }
        int length = split.length;
        // Entry 0 alone is the first candidate; unlike the primary resolver, no part count changes
        // it.
        String data = getReflectiveValue(context, StringListConfig.getItem(3, 0));
        if (data != null && !TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        data = getReflectiveValue(context, StringListConfig.getItem(3, 1)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(3, 2));
        if (data != null && !TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        data = getReflectiveValue(context, StringListConfig.getItem(3, 4)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(3, 5));
        if (data != null && !TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        data = getReflectiveValue(context, StringListConfig.getItem(3, 6));
        if (data != null && !TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        data = getReflectiveValue(context, StringListConfig.getItem(3, 7)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(3, 8));
        if (data != null && !TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        data = getReflectiveValue(context, StringListConfig.getItem(3, 9)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(3, 10));
        if (data != null && !TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        data = getReflectiveValue(context, StringListConfig.getItem(3, 11)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(3, 12));
        if (data != null && !TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        data = getReflectiveValue(context, StringListConfig.getItem(3, 13)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getReflectiveValue(context, StringListConfig.getItem(3, 14));
        // When 13/14 also fail, entry 3 is the fallback. With one part it is used as is. With two
        // or more, split[1] and split[0] are compared, ignoring case, with decrypted tokens: one
        // outcome appends a token to the fallback, another prepends one. When neither holds, data
        // keeps the failed 13/14 combination. Only split[0] and split[1] are read.
        if (data == null || TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            String fallbackData = getReflectiveValue(context, StringListConfig.getItem(3, 3));
            if (length == 1) {
                data = fallbackData;
            } else {
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(split[1])
                        && !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(split[0])) {
                    data = fallbackData + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(split[1])) {
                    data = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fallbackData;
                }
            }
            // A still-blank result is returned without removals, so callers may get null, "" or
            // the failed combination.
            if (data == null || TextUtils.isEmpty(data.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
                return data;
            }
            return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        return data.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public static ArrayList<DeviceIdInfo> getSimInfoList(Context context) {
        // Entry 1 of group 4 is read first. When it is null or empty only entry 0 is used;
        // otherwise entry 0, a token and entry 1 are joined before splitting.
        String data = getReflectiveValue(context, StringListConfig.getItem(4, 1));
        if (data == null || TextUtils.isEmpty(data)) {
            data = getReflectiveValue(context, StringListConfig.getItem(4, 0));
        } else {
            data = getReflectiveValue(context, StringListConfig.getItem(4, 0)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data;
        }
        // An empty combined value gives a null array counted as one part, and the three resolvers
        // then return null because they reject a null split. A value that splits into nothing
        // yields a zero-length array, since String.split drops trailing empty strings, and the
        // method returns null.
        String[] allOfIds = TextUtils.isEmpty(data) ? null : data.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int length = allOfIds == null ? 1 : allOfIds.length;
        if (length == 0) {
            return null;
        }
        ArrayList<DeviceIdInfo> allOfIdInfo = new ArrayList<>();
        String primaryIds = null;
        String tertiaryIds = null;
        // Despite the local names, getSecondaryIdentifier's result ends up in secondaryId and
        // getTertiaryIdentifier's in tertiaryId in both branches below. Each call is skipped,
        // leaving its local null, when its tag is not permitted.
        if (StrategyManager.getInstance().isPermitted(TAG_PRIMARY_ID)) {
            primaryIds = getPrimaryIdentifier(context, allOfIds);
        }
        if (StrategyManager.getInstance().isPermitted(TAG_SECONDARY_ID)) {
            tertiaryIds = getSecondaryIdentifier(context, allOfIds);
        }
        String secondaryIds = null;
        if (StrategyManager.getInstance().isPermitted(TAG_TERTIARY_ID)) {
            secondaryIds = getTertiaryIdentifier(context, allOfIds);
        }
        // Single-part case builds one DeviceIdInfo. Its primaryId is trimmed and passed through
        // validateIdentifier, so a value under 14 characters becomes null.
        if (length == 1) {
            DeviceIdInfo primaryIdInfo = new DeviceIdInfo();
            if (primaryIds == null) {
                primaryIds = null;
            } else {
                primaryIds = primaryIds.trim();
            }
            primaryIdInfo.primaryId = validateIdentifier(primaryIds);
            // Secondary and tertiary ids are filled, trimmed, only when the combined value does
            // not equal a decrypted token, ignoring case. Otherwise they keep DeviceIdInfo's
            // defaults.
            if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(data)) {
                if (tertiaryIds == null) {
                    tertiaryIds = null;
                } else {
                    tertiaryIds = tertiaryIds.trim();
                }
                primaryIdInfo.secondaryId = tertiaryIds;
                if (secondaryIds == null) {
                    secondaryIds = null;
                } else {
                    secondaryIds = secondaryIds.trim();
                }
                primaryIdInfo.tertiaryId = secondaryIds;
            }
            allOfIdInfo.add(primaryIdInfo);
        } else {
            // Multi-part case always produces exactly two DeviceIdInfo objects, whatever the part
            // count. Each resolver result is split on a decrypted token, and piece i goes to slot
            // i when it exists. Example: three parts and a primary result that splits into one
            // piece give slot 0 a validated primaryId and slot 1 none.
            int index = 0;
            String[] primaryParts = null;
            String[] tertiaryParts = null;
            String[] secondaryParts = null;
            if (primaryIds != null) {
                primaryParts = primaryIds.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (secondaryIds != null) {
                tertiaryParts = secondaryIds.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (tertiaryIds != null) {
                secondaryParts = tertiaryIds.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            while (index < 2) {
                DeviceIdInfo idInfo = new DeviceIdInfo();
                if (primaryParts != null && index < primaryParts.length) {
                    idInfo.primaryId = validateIdentifier(primaryParts[index]);
                }
                // In each slot, secondary and tertiary pieces are skipped when that slot's entry
                // of allOfIds equals a decrypted token; primaryId is not gated this way.
                // allOfIds[index] stays in bounds because this branch only runs with at least two
                // parts.
                if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(allOfIds[index])) {
                    if (tertiaryParts != null && index < tertiaryParts.length) {
                        idInfo.tertiaryId = tertiaryParts[index];
                    }
                    if (secondaryParts != null && index < secondaryParts.length) {
                        idInfo.secondaryId = secondaryParts[index];
                    }
                }
                allOfIdInfo.add(idInfo);
                index++;
            }
        }
        return allOfIdInfo;
    }

    /**
     * A null context only logs a warning. Each lookup then fails inside invokeReflectiveGetter and
     * yields "", so the method returns "".
     */
    public static String getManufacturer(Context context) {
        if (context == null) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        String manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 0));
        // Tries group 2 entries 0 to 14 in order and returns the first non-empty one. Entries 0 to
        // 6 are lowercased and 7 to 14 uppercased, both with the default locale. If all are empty,
        // the last lookup is returned unchanged, which is "" or null.
        return !TextUtils.isEmpty(manufacturer) ? manufacturer.toLowerCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 1))) ? manufacturer.toLowerCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 2))) ? manufacturer.toLowerCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 3))) ? manufacturer.toLowerCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 4))) ? manufacturer.toLowerCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 5))) ? manufacturer.toLowerCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 6))) ? manufacturer.toLowerCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 7))) ? manufacturer.toUpperCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 8))) ? manufacturer.toUpperCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 9))) ? manufacturer.toUpperCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 10))) ? manufacturer.toUpperCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 11))) ? manufacturer.toUpperCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 12))) ? manufacturer.toUpperCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 13))) ? manufacturer.toUpperCase() : (!TextUtils.isEmpty(manufacturer = getReflectiveValue(context, StringListConfig.getItem(2, 14))) ? manufacturer.toUpperCase() : manufacturer))))))))))))));
    }

    /**
     * A null or empty split gives null; otherwise group 1 entries are tried in order 0 (with 1),
     * 2, 3, 4.
     */
    public static String getTertiaryIdentifier(Context context, String[] split) {
        if (split == null || split.length == 0) {
            return null;
        }
        int length = split.length;
        // Entry 0, with entry 1 joined after a token when entry 1 is non-empty. If accepted, there
        // are several parts and the value has no token, a token is added after it. When split[0]
        // matches a decrypted token, it goes before it instead.
        String value = getReflectiveValue(context, StringListConfig.getItem(1, 0));
        String suffix = getReflectiveValue(context, StringListConfig.getItem(1, 1));
        if (!TextUtils.isEmpty(suffix)) {
            value = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + suffix;
        }
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            if (length > 1 && !value.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(split[0])) {
                    value = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    value = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value;
                }
            }
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }

        value = getReflectiveValue(context, StringListConfig.getItem(1, 2));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // Entry 3 is accepted only if it already contains a decrypted token; otherwise control
        // falls through to entry 4.
        value = getReflectiveValue(context, StringListConfig.getItem(1, 3));
        if (value != null && !TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            if (value.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                        .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            }
        }
        // Entry 4 is the last resort. A blank value is returned as is, a value with a token is
        // returned cleaned, and a value without one is returned unmodified and untrimmed.
        value = getReflectiveValue(context, StringListConfig.getItem(1, 4));
        if (value == null || TextUtils.isEmpty(value.trim().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            return value;
        }

        if (value.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return value.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        return value;
    }
}
