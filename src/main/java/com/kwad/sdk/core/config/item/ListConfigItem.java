package com.kwad.sdk.core.config.item;

import java.util.List;

public class ListConfigItem extends ConfigItem<List> {
    public ListConfigItem(String key, List defaultValue) {
        super(key, defaultValue);
    }
}
