/*
 * A Kotlin zero-argument callback that asks the activity to delete the stored item list. When the
 * deletion reports back, it sets the activity's toggled flag and finishes the activity once its
 * photoItems list is empty.
 */
package cleaner.core.app.ui.photos;

import defPackage.PhotoCleanupActivity2;

import cleaner.sdk.model.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public class FinishTask implements Function0<Unit> {
    public final PhotoCleanupActivity2 activity;
    public final ArrayList items;

    public FinishTask(final PhotoCleanupActivity2 activity, final MediaItem mediaItem, final ArrayList list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public Unit invoke() {
        this.activity.deletePhotos(this.items,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The flag is set before the emptiness check, so it is updated whether or
                        // not the activity closes.
                        FinishTask.this.activity.toggled = true;
                        // Checks photoItems, not the list passed in, so the activity closes only
                        // when its own list has been emptied.
                        if (FinishTask.this.activity.photoItems.size() == 0) {
                            activity.finish();
                        }
                        return null;
                    }
                }
        );
        return null;
    }
}
