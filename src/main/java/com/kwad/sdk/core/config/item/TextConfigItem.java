package com.kwad.sdk.core.config.item;

public class TextConfigItem extends ConfigItem<String> {
    public TextConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
