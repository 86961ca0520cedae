package com.kwad.sdk.core.config.item;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }
}
