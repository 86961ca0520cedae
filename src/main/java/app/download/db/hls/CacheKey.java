/*
 * Immutable value object holding a URL, an etag, a timestamp and two version integers, with value
 * equality over all five fields. equals and hashCode use the same five fields, so keys built from
 * equal inputs match in hash-based collections. A null url or etag is allowed and equals only
 * another null. toString puts strings returned by StringDecryptor.decrypt between the field
 * values.
 */
package app.download.db.hls;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    public final String url;
    public final String etag;
    public final long timestamp;
    public final int major;
    public final int minor;

    public CacheKey(String url, String etag, long timestamp, int major, int minor) {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.url = url;
        this.etag = etag;
        this.timestamp = timestamp;
        this.major = major;
        this.minor = minor;
    }

    public final String getUrl() {
        return this.url;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getMajor() {
        return this.major;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.url);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.etag);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.timestamp);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.major);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.minor);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme: start from url's hash (0 for null), then fold in
        // etag, the long timestamp reduced to an int, major and minor in that order.
        String value = this.url;
        int result = value != null ? value.hashCode() : 0;
        value = this.etag;
        // The timestamp is reduced by XOR of its high and low 32 bits. For example, 0x1_00000005
        // gives 1 XOR 5 = 4.
        result = (result * 31 + (value != null ? value.hashCode() : 0)) * 31 + (int) (this.timestamp ^ this.timestamp >>> 32);
        result = result * 31 + this.major;
        result = result * 31 + this.minor;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity gives true at once. Otherwise other must be a CacheKey whose five fields all
        // match, and null other fails the instanceof test. Intrinsics.areEqual treats two nulls as
        // equal.
        if (this != other) {
            if (other instanceof CacheKey) {
                CacheKey key = (CacheKey)other;
                if (Intrinsics.areEqual(this.url, key.url) && Intrinsics.areEqual(this.etag, key.etag) && this.timestamp == key.timestamp && this.major == key.major && this.minor == key.minor) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
