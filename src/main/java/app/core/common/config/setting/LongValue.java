/*
 * Immutable long wrapper used as a setting value, with equality and hashing based on the number.
 */
package app.core.common.config.setting;

import app.ui.splash.progress.StringDecryptor;

public final class LongValue implements Value<Long> {

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public Long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Only another LongValue with the same number counts as equal; an IntValue with the same
        // number does not.
        if (this != other) {
            if (other instanceof LongValue) {
                LongValue that = (LongValue) other;
                if (this.value == that.value) {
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
        // Long's hash XORs the upper 32 bits with the lower 32 bits.
        return Long.valueOf(this.value).hashCode();
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.value + ")";
    }
}
