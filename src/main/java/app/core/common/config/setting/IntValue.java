/*
 * Immutable int wrapper used as a setting value, with equality and hashing based on the number.
 */
package app.core.common.config.setting;

import app.ui.splash.progress.StringDecryptor;

public final class IntValue implements Value<Integer> {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only for the same reference or another IntValue holding the same int; a LongValue
        // with the same number is not equal.
        if (this != other) {
            if (other instanceof IntValue) {
                IntValue that = (IntValue) other;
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
        // Matches Integer's hash, which is the int itself.
        return Integer.valueOf(this.value).hashCode();
    }

    @Override
    public String toString() {
        // Appends the number and a closing parenthesis to a prefix from StringDecryptor.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.value + ")";
    }
}
