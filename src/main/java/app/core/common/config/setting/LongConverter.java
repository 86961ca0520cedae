/*
 * Parses text into a LongValue using Kotlin's toLongOrNull, returning absent when the text is not
 * a valid long.
 */
package app.core.common.config.setting;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class LongConverter implements Converter<String, LongValue> {

    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Optional<LongValue> convert(String from) {
        // For example, "9000000000" yields LongValue(9000000000), while "" or "1.5" yields an
        // absent Optional.
        Long parsed = StringsKt.toLongOrNull(from);
        return Optional.fromNullable(parsed != null ? ValueFactory.ofLong(parsed) : null);
    }
}
