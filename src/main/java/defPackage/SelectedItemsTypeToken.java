package defPackage;

import com.google.common.reflect.TypeToken;

import common.model.media.MediaItem;

import java.util.List;

public final class SelectedItemsTypeToken extends TypeToken<List<? extends MediaItem>> {
}
