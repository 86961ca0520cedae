/*
 * Describes one setting as a key, a default and a converter from stored text. Subclasses supply
 * lookup, and resolve chains lookup, conversion and fallback so callers get a typed value instead
 * of raw text.
 */
package app.core.common.config.setting;

import com.google.common.base.MoreObjects;

import app.ui.splash.progress.StringDecryptor;

public abstract class Setting<ValueType extends Value<?>> {

    public final String key;
    public final ValueType defaultValue;
    public final Converter<String, ValueType> converter;

    /**
     * resolve treats a null return as meaning nothing is stored for the key.
     */
    public abstract String lookup(String key);

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.key);
        // Calls lookup again, so the printed entry shows the raw stored text rather than the
        // resolved value.
        helper.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.lookup(this.key));
        helper.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.defaultValue);
        return helper.toString();
    }

    public final ValueType resolve() {
        String stored = this.lookup(this.key);
        // Missing text gives the default, and so does unparsable text: "x12" with IntConverter
        // falls back to defaultValue.
        return stored == null ? this.defaultValue : this.converter.convert(stored).or(this.defaultValue);
    }

    public Setting(String key, ValueType defaultValue, Converter<String, ValueType> converter) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.converter = converter;
    }
}
