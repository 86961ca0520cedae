/*
 * Concrete avatar delegate that adds nothing, so the abstract class can be registered with an
 * adapter.
 */
package cleaner.main.core.ui.media.items;

import java.util.List;

import cleaner.sdk.model.MediaItem;

public final class GroupAvatarDelegate extends AvatarItemDelegate {
   public GroupAvatarDelegate(List<MediaItem> items) {
      super(items);
   }
}
