/*
 * Turns a source value into a typed Value, returning an absent Optional when conversion fails.
 */
package app.core.common.config.setting;

import com.google.common.base.Optional;

public interface Converter<F, T extends Value<?>> {
    Optional<T> convert(F from);
}
