/*
 * Provides two static reads of device state: whether location is switched on, using
 * LocationManager providers, and whether the current configuration is in night mode.
 */
package core.client.app.module.permission;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;

import app.ui.splash.progress.StringDecryptor;

/**
 * 设置相关的工具方法
 * 包含系统设置的通用操作，如位置服务检查、夜间模式检测等
 */
public class SettingsUtils {

    /**
     * 检查位置服务是否已启用（两个定位提供者中任一启用即可）
     *
     * @param context 应用上下文
     * @return 位置服务是否已启用
     */
    public static final boolean isLocationEnabled(Context context) {
        // The service name and both provider names come from StringDecryptor.
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Returns true if either provider is on; both providers are queried before the check.
        return firstProviderEnabled || secondProviderEnabled;
    }
    
    /**
     * 检查当前是否处于Android系统的夜间模式
     *
     * @param context 应用上下文
     * @return 如果当前为夜间模式，返回true；否则返回false
     */
    public static boolean isNightMode(Context context) {
        // Masking uiMode keeps only the night bits, so other UI mode flags, such as the device
        // type, do not affect the comparison.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }
}
