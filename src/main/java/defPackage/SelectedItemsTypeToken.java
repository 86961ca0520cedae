/*
 * Captures List<? extends MediaItem> as the Gson target for selected items.
 */
package defPackage;

import com.google.common.reflect.TypeToken;

import cleaner.sdk.model.MediaItem;

import java.util.List;

public final class SelectedItemsTypeToken extends TypeToken<List<? extends MediaItem>> {
}
