/*
 * Marker for typed setting values; it bounds the result type of Converter and Setting.
 */
package app.core.common.config.setting;

public interface Value<S> {
}
