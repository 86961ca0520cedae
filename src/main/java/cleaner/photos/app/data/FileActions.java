package cleaner.photos.app.data;

import android.content.Context;

import app.gallery.data.recycle.RecycleManager;
import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/** The media list's two actions on the picked files: move them into the recycle bin, or delete them. */
public final class FileActions {
    public static final FileActions INSTANCE = new FileActions();

    /** Recycle-bin source type of photos. */
    public static final int TYPE_IMAGE = 2;

    private FileActions() {
    }

    public final void moveItems(Context context, List<MediaItem> items, Function0<Unit> callback) {
        RecycleManager.INSTANCE.recycleAsync(context, TYPE_IMAGE, items, callback);
    }

    public final void deleteItems(Context context, List<MediaItem> items, Function0<Unit> callback) {
        SdkManager.scanBeacons(new ArrayList<>(items), new CleanListener() {
            @Override
            public void onFilesRemoved(List<String> paths, long size) {
            }

            @Override
            public void onSpaceFreed(long mode, boolean isComplete) {
                callback.invoke();
            }
        });
    }
}
