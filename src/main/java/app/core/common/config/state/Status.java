/*
 * Pairs an int code with an enabled flag, and builds equality, hashing and text from both. The
 * code is fixed after construction, while enabled stays mutable.
 */
package app.core.common.config.state;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Status {
    public boolean enabled;
    public final int code;

    public final int getType() {
        return this.code;
    }

    public Status(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    // Falls back to false for enabled when bit 2 of mask is set.
    public Status(int code, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask is ignored, so code is always taken as passed.
        this(code, (mask & 2) != 0 ? false : enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Status) {
                Status that = (Status) other;
                // Both the code and the flag must match for two instances to be equal.
                if (this.code == that.code && this.enabled == that.enabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: code 2 with enabled true gives 2*31 + 1 = 63, and with enabled false gives 62.
        int result = this.code * 31;
        boolean flag = this.enabled;
        byte flagBit = flag ? (byte) 1 : 0;
        return result + flagBit;
    }

    @Override
    public String toString() {
        // Joins two pieces from StringDecryptor with the code, the flag and a closing parenthesis.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.enabled + ")";
    }
}
