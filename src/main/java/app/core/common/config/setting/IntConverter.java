/*
 * Parses decimal text into an IntValue using Kotlin's toIntOrNull.
 */
package app.core.common.config.setting;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class IntConverter implements Converter<String, IntValue> {

    public static final IntConverter INSTANCE = new IntConverter();

    @Override
    public Optional<IntValue> convert(String text) {
        // Null for non-numeric or out-of-range text: "42" gives IntValue(42), but "abc" or
        // "3000000000" gives an absent Optional.
        Integer parsed = StringsKt.toIntOrNull(text);
        return Optional.fromNullable(parsed != null ? ValueFactory.ofInt(parsed) : null);
    }
}
