package app.core.common.feature.item;

import sdk.cleaner.core.startup.item.BaseItem;

/** The finish page's own card that stands in when no ad fills its slot. */
public class FallbackItem extends BaseItem {
}
