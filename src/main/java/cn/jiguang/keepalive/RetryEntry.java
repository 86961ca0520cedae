package cn.jiguang.keepalive;

import app.ui.splash.progress.StringDecryptor;

/**
 * 带重试计数的消息条目
 * Message entry with a retry counter
 */
public class RetryEntry {
    // 上次尝试时间 - Last attempt timestamp
    public long lastAttemptTime;

    // 重试次数 - Number of retry attempts
    public int retryCount = 0;
    
    // 创建时间戳 - Timestamp when entry was created
    public long createdTime;
    
    // 条目标签 - Entry label/identifier
    public String label;
    
    // 条目类型 - Entry type
    public int type;
    
    // 优先级 - Priority level
    public int priority;
    
    // 重试间隔 - Retry interval
    public long interval;
    
    // 超时时间 - Timeout time
    public long timeout;
    
    // 消息负载 - Message payload
    public byte[] payload;

    // 是否有超时限制 - Whether entry has timeout
    public boolean hasTimeout;

    /**
     * 构造重试条目
     * Constructs a retry entry
     * 
     * @param time 创建时间 - Creation timestamp
     * @param label 条目标签 - Entry label
     * @param type 条目类型 - Entry type
     * @param priority 优先级 - Priority level
     * @param interval 重试间隔 - Retry interval
     * @param timeout 超时时间，大于0时表示有超时 - Timeout, a value above 0 means the entry has a timeout
     * @param payload 消息负载 - Message payload
     */
    public RetryEntry(long time, String label, int type, int priority,
                      long interval, long timeout, byte[] payload) {
        this.createdTime = time;
        this.label = label;
        this.type = type;
        this.priority = priority;
        this.interval = interval;
        this.timeout = timeout;
        this.payload = payload;
        
        if (timeout > 0) {
            this.hasTimeout = true;
        }
    }

    /**
     * 增加重试计数
     * Increment retry counter
     */
    public void incrementRetry() {
        ++retryCount;
    }

    /**
     * 返回条目的字符串表示
     * Returns string representation of the entry
     * 
     * @return 条目字符串描述 - String description of entry
     */
    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{},new byte[]{})+ 
                retryCount + 
                StringDecryptor.decrypt(new byte[]{},new byte[]{})
                + createdTime + 
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                label + "'" + 
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) + 
                type + 
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                priority + 
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) + 
                interval + 
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) + 
                lastAttemptTime + 
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                timeout + '}';
    }
}
