package com.kwad.sdk.core.config.item;

public class ObjectConfigItem extends ConfigItem<Object> {
    public ObjectConfigItem(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean flag) {
        super(key, defaultValue);
    }
}
