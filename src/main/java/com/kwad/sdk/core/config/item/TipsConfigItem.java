package com.kwad.sdk.core.config.item;

public class TipsConfigItem {
}
