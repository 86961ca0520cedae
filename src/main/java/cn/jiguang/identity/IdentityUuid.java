/*
 * Wraps a java.util.UUID as a value object: equality and hash code follow the wrapped UUID, and
 * the string form removes every match of a decoded string from the standard UUID text.
 */
package cn.jiguang.identity;

import app.ui.splash.progress.StringDecryptor;

import java.util.UUID;

/**
 * 轻量UUID封装类，用于带值比较的唯一标识。
 */
public final class IdentityUuid {
    /**
     * Never null, because the constructor substitutes a random UUID for null.
     */
    public final UUID uuid;
    
    /**
     * 构造UUID封装实例，使用随机UUID。
     */
    public IdentityUuid() {
        this(null);
    }
    
    /**
     * 构造UUID封装实例。
     * @param uuid 目标UUID，为null时使用随机UUID
     */
    public IdentityUuid(final UUID uuid) {
        this.uuid = uuid == null ? UUID.randomUUID() : uuid;
    }
    
    /**
     * 判断对象是否与当前实例相等。
     * @param other 待比较对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class comparison; since the class is final, this matches every IdentityUuid.
        if (IdentityUuid.class == other.getClass()) {
            IdentityUuid t = (IdentityUuid) other;
            // compareTo returns 0 only when both 64-bit halves match, which agrees with hashCode
            // being taken from the same UUID.
            return this.uuid.compareTo(t.uuid) == 0;
        }
        return false;
    }

    /**
     * 获取UUID哈希值。
     * @return 哈希值
     */
    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    /**
     * 获取处理后的UUID字符串。
     * @return UUID字符串
     */
    @Override
    public String toString() {
        // String.replace removes every occurrence, not just the first.
        return uuid.toString().replace(StringDecryptor.decrypt(
                 new byte[] { -84 }, new byte[] { -127, 105 }), "");
    }

    /** 空UUID封装实例 */
    public static final IdentityUuid EMPTY = new IdentityUuid(new UUID(0, 0));
}
