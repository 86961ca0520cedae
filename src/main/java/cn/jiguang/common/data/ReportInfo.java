/*
 * Holds one report: a label, a count, a timestamp and four lists (ids, codes, tags and times).
 * fromJson fills it from a JSON string, turning each list from a delimited string through the
 * split helpers. It is written back out in two ways. toJsonFull joins every list into a string,
 * while toJsonBrief writes only positive or non-empty values as JSON arrays and gives null when
 * there is nothing to report. Both truncate label to a limit and return null on any failure.
 */
package cn.jiguang.common.data;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportInfo {
    public String label;
    public int count;
    public long timestamp;
    /**
     * The lists start empty rather than null, so the JSON methods can call size() and iterate
     * without null checks.
     */
    public List<Long> ids = new ArrayList<>();
    public List<Integer> codes = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public List<Long> times = new ArrayList<>();

    /**
     * 从 JSON 生成 ReportInfo
     */
    public static ReportInfo fromJson(String data) {
        // A missing key yields "" from optString, which the split helpers turn into an empty list.
        ReportInfo info = new ReportInfo();
        try {
            JSONObject o = new JSONObject(data);
            info.label = o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            info.count = o.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            info.timestamp = o.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            info.ids = splitLongs(o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.codes = splitInts(o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.times = splitLongs(o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // Fields are filled in this order, so a parse failure keeps what was set before it; a
            // bad code, for example, leaves times and tags empty. The error is swallowed, and a
            // partly filled object is returned.
            info.tags = splitStrings(o.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Throwable ignored) {
        }
        return info;
    }

    /**
     * Returns s when length is negative or at least s.length(), else its prefix: "report" with 3
     * gives "rep". A null label throws here, and the JSON methods catch that as Throwable and
     * return null.
     */
    public static CharSequence truncate(CharSequence s, int length) {
        if (length < 0 || length >= s.length()) {
            return s;
        }
        return s.subSequence(0, length);
    }

    /**
     * Appends split after every element and then deletes one trailing character, which removes the
     * whole separator only when split is one character: [1, 2] with "," builds "1,2," and returns
     * "1,2". An empty collection gives "".
     */
    public static String join(Collection<?> list, String split) {
        StringBuilder text = new StringBuilder();
        for (Object o : list) {
            text.append(o);
            text.append(split);
        }
        if (text.length() > 0) {
            text.deleteCharAt(text.length() - 1);
        }
        return text.toString();
    }

    /**
     * Null or empty text gives an empty list. The separator is a regex, and trailing empty parts
     * are dropped by String.split.
     */
    public static List<String> splitStrings(String text) {
        List<String> parts = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return parts;
        }
        Collections.addAll(parts, text.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        return parts;
    }

    public static List<Long> splitLongs(String text) {
        List<Long> parts = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return parts;
        }
        // Any part that is not a valid long, including an empty one between two separators, throws
        // NumberFormatException to the caller.
        String[] strs = text.split(StringDecryptor.decrypt(new byte[]{-60}, new byte[]{}));
        for (String str : strs) {
            parts.add(Long.parseLong(str));
        }
        return parts;
    }

    public static List<Integer> splitInts(String text) {
        List<Integer> parts = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return parts;
        }
        // Same rules as splitLongs, using Integer.parseInt and its own separator.
        String[] strs = text.split(StringDecryptor.decrypt(new byte[]{0x5d}, new byte[]{}));
        for (String str : strs) {
            parts.add(Integer.parseInt(str));
        }
        return parts;
    }

    /**
     * 转换为 JSON，将所有信息全部包含，并且将长度超过限制的 label 进行截取
     *
     * @param limit 限制长度
     */
    public JSONObject toJsonFull(int limit) {
        try {
            // All four lists go out as joined strings, not JSON arrays.
            return new JSONObject()
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), truncate(label, limit))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), join(ids, StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), join(codes, StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count)
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), join(tags, StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                    .put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), join(times, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 转换为 JSON，只包含有效的值，并且将长度超过限制的 label 进行截取；没有内容时返回 null
     *
     * @param limit 限制长度
     */
    public JSONObject toJsonBrief(int limit) {
        try {
            JSONObject o;
            // Returns null only when timestamp is zero and both ids and tags are empty; non-empty
            // codes or a nonzero count alone still give null.
            if (timestamp == 0 && ids.isEmpty() && tags.isEmpty()) {
                return null;
            }
            o = new JSONObject().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), truncate(label, limit));
            if (timestamp > 0) {
                o.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
            }
            if (ids.size() > 0) {
                JSONArray array = new JSONArray();
                for (Long id : ids) {
                    // Non-positive ids are skipped, yet the array is still put even when every id
                    // was skipped. A null element fails on unboxing, so the whole method returns
                    // null.
                    if (id > 0) {
                        array.put(id);
                    }
                }
                o.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), array);
            }
            if (codes.size() > 0) {
                JSONArray array = new JSONArray();
                for (Integer code : codes) {
                    // Codes of zero or below are left out, the same rule as for ids.
                    if (code > 0) {
                        array.put(code);
                    }
                }
                o.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), array);
            }
            if (tags.size() > 0) {
                JSONArray array = new JSONArray();
                for (String tag : tags) {
                    // Null and empty tags are dropped.
                    if (!TextUtils.isEmpty(tag)) {
                        array.put(tag);
                    }
                }
                o.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), array);
            }
            // count is always written, even when it is zero.
            o.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);
            return o;
        } catch (Throwable e) {
            return null;
        }
    }
}
