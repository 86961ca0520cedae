package com.kwad.sdk.core.config.item;

/**
 * A setting of the Kuaishou SDK parts: its key and its default value.
 */
public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
