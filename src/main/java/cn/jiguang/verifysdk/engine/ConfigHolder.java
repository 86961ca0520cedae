/*
 * Holds a primary and a secondary login UI config and stamps both with one elapsed-realtime value
 * when they are set. getConfig falls back from the requested config to the other one, and finally
 * to a freshly built default. clearExpired drops both configs only when the given time is not
 * earlier than either stamp.
 */
package cn.jiguang.verifysdk.engine;

import android.os.SystemClock;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

/**
 * 配置持有类，用于管理UI配置的生命周期
 * <p>
 * 提供统一的配置获取和清理接口，使用创建时间戳判断是否可以清理配置
 */
public class ConfigHolder {
    // 主要配置
    public JVerifyUIConfig primaryConfig;
    // 次要配置
    public JVerifyUIConfig secondaryConfig;
    
    /**
     * 设置配置
     */
    public void setConfigs(JVerifyUIConfig primary, JVerifyUIConfig secondary) {
        this.primaryConfig = primary;
        this.secondaryConfig = secondary;
        // Both configs share this one stamp, which clearExpired later compares against.
        long currentTime = SystemClock.elapsedRealtime();
        if (primary != null) {
            primary.setCreateTime(currentTime);
        }
        if (secondary != null) {
            secondary.setCreateTime(currentTime);
        }
    }

    /**
     * 获取配置（使用兜底逻辑）
     * 1. 请求primary时：primary -> secondary
     * 2. 请求secondary时：secondary -> primary
     * 3. 当以上都不存在或类型无效时则使用默认配置（绝不返回null）
     * 
     * @param type 请求的配置类型：1=primary, 2=secondary
     * @return 获取的配置或默认配置（绝不为null）
     */
    public JVerifyUIConfig getConfig(int type) {
        JVerifyUIConfig result = null;
        // 根据请求类型进行兜底
        if (type == 1) {
            // 请求primary配置：primary -> secondary
            result = primaryConfig;
            if (result != null) {
                return result;
            }

            result = secondaryConfig;
            if (result != null) {
                return result;
            }
        } else if (type == 2) {
            // 请求secondary配置：secondary -> primary
            result = secondaryConfig;
            if (result != null) {
                return result;
            }

            result = primaryConfig;
            if (result != null) {
                return result;
            }
        }
        // Reached when both configs are null or when type is neither 1 nor 2. A new default is
        // built on every such call, so callers never get null.
        return new JVerifyUIConfig.Builder().build();
    }
    
    /**
     * 清理配置
     * 仅当传入时间不早于两个配置的创建时间时清理，否则跳过
     */
    public void clearExpired(long currentTime) {
        // 获取primary配置的创建时间，不存在时为0
        long primaryCreateTime = primaryConfig == null ? 0 : primaryConfig.getCreateTime();
        
        // 获取secondary配置的创建时间，不存在时为0
        long secondaryCreateTime = secondaryConfig == null ? 0 : secondaryConfig.getCreateTime();

        // 传入时间不早于两个配置的创建时间：清理配置
        if (currentTime >= primaryCreateTime && currentTime >= secondaryCreateTime) {
            // A missing config counts as stamp 0, so it never blocks clearing. With primary
            // stamped 5000 and no secondary, a time of 4000 skips and logs, while 6000 nulls both
            // fields.
            primaryConfig = null;
            secondaryConfig = null;
            return;
        }

        // 记录跳过清理
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
