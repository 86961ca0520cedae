/*
 * Holds a debug switch fixed at false, exposed both as a constant and through a singleton's
 * isEnabled.
 */
package core.client.app.module;

/**
 * 调试标志管理类 - 用于控制调试模式的开关
 * 
 */
public final class DebugFlags {
    /**
     * 单例实例
     */
    public static final DebugFlags INSTANCE;
    
    /**
     * 调试模式开关
     */
    public static final boolean ENABLED = false; // 调试开关，默认关闭
    
    /**
     * 获取调试模式状态
     * 
     * @return 是否启用调试模式
     */
    public boolean isEnabled() {
        return ENABLED;
    }
    
    static {
        DebugFlags instance = new DebugFlags();
        INSTANCE = instance;
    }
}
