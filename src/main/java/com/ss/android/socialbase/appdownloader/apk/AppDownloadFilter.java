package com.ss.android.socialbase.appdownloader.apk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;

/** The rules of the market jump: which ROM ways the settings allow, and whether the caller's screen has the field a way needs. */
public class AppDownloadFilter {
    /** The settings list the rule. */
    public static boolean matchRuleArray(JSONArray rules, String rule) {
        if (rules == null || TextUtils.isEmpty(rule)) {
            return false;
        }
        for (int i = 0; i < rules.length(); i++) {
            if (rule.equals(rules.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /** The context's class, or one it extends, declares the named field. */
    public static boolean injectContextField(JSONObject settings, Context context, String fieldName) {
        if (context == null || TextUtils.isEmpty(fieldName)) {
            return false;
        }
        for (Class<?> type = context.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (fieldName.equals(field.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
