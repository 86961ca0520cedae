/*
 * Static constructors the converters use to build each Value type; each call creates a new
 * instance.
 */
package app.core.common.config.setting;

public final class ValueFactory {

    public static final StringValue ofString(String text) {
        return new StringValue(text);
    }

    public static final LongValue ofLong(long value) {
        return new LongValue(value);
    }

    public static final IntValue ofInt(int value) {
        return new IntValue(value);
    }
}
