package app.common.core.startup.ui;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import app.platform.system.device.PermissionManager;

/**
 * 连接状态检查器
 */
public class ConnectionChecker {

    /**
     * 检查是否缺少所需权限
     *
     * @param context 上下文
     * @return true 缺少权限 false 已授权
     */
    public static boolean isRestricted(Context context) {
        return !PermissionManager.hasPermissions(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

}
