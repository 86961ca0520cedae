/*
 * Validates event parameters and copies them into an Android Bundle under their key with a type
 * suffix cut off. Two entry chains exist: putValidatedValue runs checkKeyLength and then
 * putLimitedString, which writes through putSuffixedValue; putCheckedValue runs checkKeyLength and
 * then putTruncatedValue, which writes through putTypedValue. The suffix at the end of a key
 * decides which value type is accepted, and a type mismatch or unrecognised suffix is reported
 * through StatReporter and returns false. After a string is written, the outer step replaces it
 * with a short marker if it is too long. List entries are checked one by one in truncateListItem.
 */
package app.bundle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import app.exception.ParameterException;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import app.stats.core.report.StatReporter;

import app.stats.core.storage.BundleUtils;

import org.json.JSONArray;

/**
 * Keeps no fields: every method works only on the arguments passed in and on calls to
 * StatReporter.
 */
@SuppressLint("LongLogTag")
public class ParamValidator {
    /**
     * Returns false for a null or empty key, throws for a key longer than 60 characters, and
     * returns true otherwise. The two put chains use && after this check, so nothing is written
     * when it fails or throws.
     */
    public static boolean checkKeyLength(String scTag, String key, Object value, String type) {
        // TextUtils.isEmpty treats null and "" the same, so a null key is reported here and never
        // reaches key.length().
        if (TextUtils.isEmpty(key)) {
            StatReporter.reportFiveStrings(scTag, key,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    type);
            return false;
        } else {
            int keyLength = key.length();
            // The limit is inclusive: a 60-character key passes, and a 61-character key throws
            // with both the limit and the actual length, 61, in the message.
            if (keyLength > 60) {
                throw new ParameterException(scTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + key + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + "60" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + keyLength);
            } else {
                return true;
            }
        }
    }

    /**
     * Picks a branch from the key's prefix or suffix, checks the value's type for that branch, and
     * writes it under the key with the suffix removed. The list branch reads its data from
     * persistableBundle under the full key rather than from value. Returns false only after
     * reporting a rejected value or key.
     */
    public static boolean putSuffixedValue(String tag, String key, Object value, Bundle bundle, Bundle persistableBundle) {
        // Keys with this prefix return true before any write, so for them nothing is stored in the
        // bundle by this method.
        if (key.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 带此前缀的直接放行
            return true;
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (BundleUtils.isString(value)) {
                bundle.remove(key); // 移除遗留数据
                // The stored key is the original minus the suffix's length: for example, a
                // 12-character key with a 4-character suffix is stored under its first 8
                // characters.
                bundle.putString(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), (String) value);
            } else if (value != null) {
                // 不是String 非空，就输出日志并忽略它
                StatReporter.reportFiveStrings(
                        tag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                // A rejected value leaves the bundle untouched, because the remove call in the
                // other branches runs only after the type check passes.
                return false;
            } else {
                // null：移除遗留数据,写入null
                bundle.remove(key); // 移除遗留数据
                bundle.putString(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), null);
            }
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 基本类型数据，Integer 和 Long 都存！！！
            if (BundleUtils.isIntegerOrLong(value)) {
                bundle.remove(key); // 移除遗留数据
                // Each numeric type is stored with its own Bundle setter, so an Integer stays an
                // int and a Long stays a long under the stripped key.
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (int) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (long) value);
                }
            } else {
                // 不是Integer 或 Long
                StatReporter.reportFiveStrings(
                        tag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 基本类型数据，Double 和 Float 都存！！！
            if (BundleUtils.isFloatingPoint(value)) {
                bundle.remove(key); // 移除遗留数据
                // Double and Float are kept apart in the same way, so a Float is not widened
                // before it is stored.
                if (value instanceof Double) {
                    bundle.putDouble(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (float) value);
                }
            } else {
                // 不是Double 或 Float
                StatReporter.reportFiveStrings(
                        tag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 基本类型数据
            if (BundleUtils.isBoolean(value)) {
                bundle.remove(key); // 移除遗留数据
                // The cast unboxes the Boolean that BundleUtils.isBoolean accepted.
                bundle.putBoolean(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), (boolean) value);

            } else {
                // 不是boolean
                StatReporter.reportFiveStrings(
                        tag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 先取出 数据
            List<String> list = persistableBundle.getStringArrayList(key);
            // 创建 JsonArray,用于存放处理完的数据
            JSONArray array = new JSONArray();
            // With no list under the full key, the value is not inspected at all and the stripped
            // key is set to null.
            if (list != null) {
                int size = list.size();
                String item;
                for (int i = 0; i < size; i++) {
                    item = list.get(i);
                    // truncateListItem returns false only for a null entry, so null entries are
                    // left out of the JSON array and every other entry is appended.
                    if (truncateListItem(tag, key, i, item, list)) {
                        array.put(item);
                    }
                }
                // The JSON text is built before value is checked, but it is written only when
                // value passes the array-list check. It is stored as a single string under the
                // stripped key.
                if (BundleUtils.isArrayList(value)) {
                    bundle.remove(key); // 移除遗留数据
                    bundle.putString(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), array.toString());
                } else if (value != null) {
                    // 不是String-Array 非空，就输出日志并忽略它
                    StatReporter.reportFiveStrings(
                            tag,
                            key,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    );
                    // A non-null value of the wrong type discards the JSON array that was just
                    // built and leaves the bundle unchanged.
                    return false;
                } else {
                    // null：移除遗留数据,写入null
                    bundle.remove(key); // 移除遗留数据
                    bundle.putString(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), null);
                }
            } else {
                // 没有列表数据：移除遗留数据,写入null
                bundle.remove(key); // 移除遗留数据
                bundle.putString(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), null);
            }
        } else {
            // 其他情况不给存储
            StatReporter.reportFiveStrings(
                    tag,
                    key,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            // Keys with no known prefix or suffix are reported and not written.
            return false;
        }
        // Reached by every branch that wrote a value or stored null.
        return true;
    }

    /**
     * Writes through putTypedValue and then limits string length. With allowLongString the limit
     * is 10240 characters, otherwise 1024. A value that is not a Number, String or Boolean returns
     * false without any report.
     */
    public static boolean putTruncatedValue(String tag, int i, String key, Object value, Bundle bundle, boolean allowLongString) {
        // Null passes this filter, so the suffix branch in putTypedValue decides how null is
        // handled.
        if (value != null && !isSupportedType(value)) {
            return false;
        }
        // If putTypedValue rejects the value, its report has already been sent and the length
        // check is skipped.
        if (!putTypedValue(tag, i, key, value, bundle)) {
            return false;
        }
        if (value instanceof String) {
            String strValue = (String) value;
            int length = strValue.length();
            // 超长字符串截断后写入
            if (allowLongString) {
                // For example, a 5000-character string stays as written when allowLongString is
                // true, but is shortened by the 1024 check when it is false.
                if (length > 10240) {
                    StatReporter.reportFiveStrings(
                            tag,
                            key,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    );
                    // Overwrites the value that putTypedValue just stored under the stripped key.
                    // The replacement holds the first 50 characters, three decrypted pieces and
                    // the original length, so 12000 characters become 50 characters plus those
                    // pieces plus "12000".
                    bundle.putString(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), strValue.substring(0, 50) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + length);
                }
            } else if (length > 1024) {
                StatReporter.reportFiveStrings(
                        tag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                // Same replacement as the long-string case, with a lower limit: a 2000-character
                // string is cut to 50 characters, the three decrypted pieces and "2000".
                bundle.putString(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), strValue.substring(0, 50) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + length);
            }
        }
        // Returns true even when the string was shortened; the report is the only sign that
        // truncation happened.
        return true;
    }

    /**
     * The key check runs first, and && stops putLimitedString from running when the key is empty.
     * A ParameterException for a long key passes through to the caller.
     */
    public static boolean putValidatedValue(String tag, String key, Object value, Bundle bundle, Bundle persistableBundle) {
        return checkKeyLength(tag, key, value, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                && putLimitedString(tag, key, value, bundle, persistableBundle);
    }

    /**
     * Checks one entry of a string list. It returns false for null, and otherwise returns true
     * after replacing any entry longer than 1024 characters in the list itself at the given index.
     */
    public static boolean truncateListItem(String tag, String key, int index, String item, List<String> list) {
        // A null entry is reported and left unchanged in the list; the caller decides whether to
        // skip it.
        if (item == null) {
            StatReporter.reportFiveStrings(
                    tag,
                    key,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            return false;
        } else {
            int length = item.length();
            // A 1024-character entry is kept unchanged; a 1025-character entry is replaced.
            if (length > 1024) {
                StatReporter.reportFiveStrings(
                        tag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                // list.set changes the caller's list in place, so later readers of that list see
                // the shortened entry with its original length appended.
                list.set(index, item.substring(
                        0,
                        50
                ) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + length);
            }
        }
        // Returned for every non-null entry, whether it was shortened or not.
        return true;
    }

    /**
     * Same short-circuit order as putValidatedValue. It ends in putTruncatedValue, so the caller
     * can choose the 10240 limit instead of 1024.
     */
    public static boolean putCheckedValue(String tag, int i, String key, Object value, Bundle bundle, boolean allowLongString) {
        return checkKeyLength(tag, key, value, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                && putTruncatedValue(tag, i, key, value, bundle, allowLongString);
    }

    /**
     * Uses the same prefix and suffix branches as putSuffixedValue, except for the list branch. A
     * key ending in the list suffix therefore falls through to the final else and is reported and
     * rejected here.
     */
    public static boolean putTypedValue(String scTag, int i, String key, Object value, Bundle bundle) {
        // As in putSuffixedValue, prefixed keys return true without writing anything, and
        // putTruncatedValue then proceeds to its length check.
        if (key.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 带此前缀的直接放行
            return true;
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (BundleUtils.isString(value)) {
                bundle.remove(key); // 移除遗留数据
                bundle.putString(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), (String) value);
            } else if (value != null) {
                // 不是String 非空，就输出日志并忽略它
                StatReporter.reportFiveStrings(
                        scTag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                return false;
            } else {
                // null：移除遗留数据,写入null
                bundle.remove(key); // 移除遗留数据
                // Null is accepted only in the string branch. Every other branch sends null to its
                // type check and rejects it there.
                bundle.putString(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), null);
            }
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 基本类型数据，Integer 和 Long 都存！！！
            if (BundleUtils.isIntegerOrLong(value)) {
                bundle.remove(key); // 移除遗留数据
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (int) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (long) value);
                }
            } else {
                // 不是Integer 或 Long
                StatReporter.reportFiveStrings(
                        scTag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 基本类型数据，Double 和 Float 都存！！！
            if (BundleUtils.isFloatingPoint(value)) {
                bundle.remove(key); // 移除遗留数据
                if (value instanceof Double) {
                    bundle.putDouble(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(
                            0,
                            key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                    ), (float) value);
                }
            } else {
                // 不是Double 或 Float
                StatReporter.reportFiveStrings(
                        scTag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // 基本类型数据
            if (BundleUtils.isBoolean(value)) {
                bundle.remove(key); // 移除遗留数据
                bundle.putBoolean(key.substring(
                        0,
                        key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()
                ), (boolean) value);

            } else {
                // 不是boolean
                StatReporter.reportFiveStrings(
                        scTag,
                        key,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                return false;
            }
        } else {
            // 其他情况不给存储
            StatReporter.reportFiveStrings(
                    scTag,
                    key,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            // This branch covers any key that matches none of the four suffixes above.
            return false;
        }
        return true;
    }

    /**
     * Writes through putSuffixedValue and then applies the 1024-character limit to any String
     * value. It returns whatever the write step decided, so a truncated string still returns true.
     */
    public static boolean putLimitedString(String tag, String key, Object value, Bundle bundle, Bundle persistableBundle) {
        if (putSuffixedValue(tag, key, value, bundle, persistableBundle)) {
            if (value instanceof String) {
                String strValue = (String) value;
                int length = strValue.length();
                // Only String values are measured. The JSON text produced by the list branch is
                // never length-checked here, because value there is a list and not a String.
                if (length > 1024) {
                    StatReporter.reportFiveStrings(
                            tag,
                            key,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    );
                    // Overwrites the full string that putSuffixedValue stored under the stripped
                    // key with the first 50 characters, the decrypted pieces and the original
                    // length.
                    bundle.putString(
                            key.substring(0, key.length() - StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()),
                            strValue.substring(0, 50) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + length
                    );
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Number includes every boxed numeric type, so this accepts more types than the suffix
     * branches store. instanceof is false for null, so null returns false here.
     */
    public static boolean isSupportedType(Object obj) {
        return obj instanceof Number ||
                obj instanceof String ||
                obj instanceof Boolean;
    }
}
