package app.core.common.support.util;

/**
 * 存储变化监听器接口
 */
public interface StorageListener {

    /**
     * 当存储使用情况更新时调用
     * @param used_space 已使用空间（字节）
     * @param used_percent 使用百分比
     */
    void onUsageUpdated(long used_space, int used_percent);

    /**
     * 在使用情况更新之前调用
     */
    void onPrepare();
}
