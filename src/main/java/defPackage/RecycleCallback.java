/*
 * Callback handed to RecycleManager.recycleAsync; when invoked it builds a CleanupSizeObserver for
 * the single media item, passing on the item list and the screen that the observer finishes.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class RecycleCallback extends Lambda implements Function0 {
    public final MediaItem media;
    public final ArrayList<MediaItem> items;
    public final VideoActivity activity;

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        // Wraps the one item in a fresh list for the observer's superclass, kept apart from items,
        // which feeds the counter.
        ArrayList list = CollectionsKt.arrayListOf(new MediaItem[]{this.media});
        new CleanupSizeObserver(this.items, this.activity, this.media, list);
    }

    public RecycleCallback(MediaItem media, ArrayList<MediaItem> items, VideoActivity activity) {
        super(0);
        this.media = media;
        this.items = items;
        this.activity = activity;
    }
}
