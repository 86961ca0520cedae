package cn.jiguang.keepalive;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.device3.StringUtils;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.config2.EventReporter;

import app.ui.splash.progress.StringDecryptor;

/**
 * 注册信息助手类，负责管理设备注册ID和标签的更新
 * 处理注册ID的持久化和变更检测
 * 
 * Registration helper for managing device registration IDs and tags
 */
public class RegistrationHelper {
    
    /**
     * 更新注册ID
     * Updates the registration ID
     * 
     * 比较当前ID与存储的ID，如有变化则更新
     * Compares current ID with stored ID and updates if changed
     * 
     * @param ctx Application context
     * @return true如果ID已更新，false如果无需更新
     *         true if ID was updated, false if no update needed
     */
    public static boolean updateRegistrationId(Context ctx) {
        String lastId = PrefsHelper.getValue(ctx, Setting.defaultStringG());
        String currentId = ReportUtils.getIpAddress(ctx);

        Logger2.debugNoForce(
            StringDecryptor.decrypt(new byte[]{},new byte[]{}),
            StringDecryptor.decrypt(new byte[]{},new byte[]{}) + 
            currentId + 
            StringDecryptor.decrypt(new byte[]{},new byte[]{}) + 
            lastId
        );

        // 存储值非空、不等于特定值且与当前值相同时无需更新
        if (!StringUtils.isBlank(lastId) && 
            !StringDecryptor.decrypt(new byte[]{},new byte[]{}).equals(lastId)
            && lastId.equalsIgnoreCase(currentId)) {
            return false;
        }

        PrefsHelper.storeItems(ctx, new Setting[]{Setting.defaultStringG().setValue(currentId)});

        Logger2.debugPlain(
            StringDecryptor.decrypt(new byte[]{},new byte[]{}),
            StringDecryptor.decrypt(new byte[]{},new byte[]{})
        );
        
        EventReporter.reportHeartbeat(ctx);
        return true;
    }

    /**
     * 刷新注册标签
     * Refreshes the registration tag
     * 
     * 按旧标签和新标签的前缀决定是否清除上报数据，并保存新标签
     * Clears reported data depending on the label prefixes and stores the new label
     * 
     * @param ctx Application context
     */
    public static void refreshRegistrationId(Context ctx) {
        // 获取旧标签和新标签
        String oldLabel = PrefsHelper.getValue(ctx, Setting.persistentTagStringZ());
        String newLabel = StringDecryptor.decrypt(new byte[]{},new byte[]{});

        // 旧标签为空或带有指定前缀，且新标签带有指定前缀时清除
        if ((TextUtils.isEmpty(oldLabel) || oldLabel.startsWith(
            StringDecryptor.decrypt(new byte[]{},new byte[]{}))) &&
            newLabel.startsWith(
                StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
            EventReporter.reportClear(ctx);
        }

        // 如果标签不同，更新存储的标签
        if (TextUtils.isEmpty(oldLabel) || !newLabel.equals(oldLabel)) {
            PrefsHelper.storeItems(ctx, new Setting[]{Setting.persistentTagStringZ().setValue(newLabel)});
        }
    }
}
