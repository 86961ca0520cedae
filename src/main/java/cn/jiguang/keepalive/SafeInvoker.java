package cn.jiguang.keepalive;

import android.content.Context;

import cn.jiguang.command.DataDispatch;
import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

/**
 * 安全调用助手类，提供带异常处理的API调用
 * 封装数据查询调用
 * 
 * Safe invoker helper for data query calls
 */
public class SafeInvoker {
    
    /**
     * 安全地调用数据查询API
     * Safely calls the data query API with exception handling
     * 
     * @param ctx 上下文 - Application context
     * @param key API标识符 - API identifier
     * @param params 调用参数 - Call parameters
     * @return 查询结果对象，失败时返回null
     *         Query result object, null on failure
     */
    public static Object callSafely(Context ctx, String key, Object params) {
        Object result = null;
        
        try {
            result = DataDispatch.queryData(ctx, key, params);
        } 
        catch (Throwable e) {
            Logger2.warnNoForceBare(
                StringDecryptor.decrypt(new byte[]{},new byte[]{}),
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e.getMessage()
            );
        }

        return result;
    }

}
