/*
 * Wraps any text as a StringValue; conversion never fails, so resolve only falls back when lookup
 * returns null.
 */
package app.core.common.config.setting;

import com.google.common.base.Optional;

public final class StringConverter implements Converter<String, StringValue> {

    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public Optional<StringValue> convert(String text) {
        // The text is passed through as is, with no trimming or checks.
        return Optional.of(ValueFactory.ofString(text));
    }
}
