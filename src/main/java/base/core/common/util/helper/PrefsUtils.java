package base.core.common.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * 首选项工具类
 * 提供共享首选项的读写功能
 */
public class PrefsUtils {
    /**
     * 设置布尔类型的首选项值
     * @param prefsName 首选项文件名
     * @param context 应用上下文
     * @param key 首选项键名
     * @param value 要存储的布尔值
     */
    public static void setPreference(String prefsName, Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs(context, prefsName).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * 获取共享首选项实例
     * @param context 应用上下文
     * @param prefsName 首选项文件名
     * @return SharedPreferences实例
     */
    public static SharedPreferences getPrefs(Context context, String prefsName) {
        return SharePreferenceProxy.getSharedPreferences(context.getApplicationContext(), prefsName, Context.MODE_PRIVATE);
    }

    /**
     * 获取布尔类型的首选项值
     * @param prefsName 首选项文件名
     * @param context 应用上下文
     * @param key 首选项键名
     * @param defaultValue 默认值
     * @return 返回首选项值，如果不存在则返回默认值
     */
    public static boolean getPreference(String prefsName, Context context, String key, boolean defaultValue) {
        return getPrefs(context, prefsName).getBoolean(key, defaultValue);
    }
}
