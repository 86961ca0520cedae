package cleaner.photo.app;

import android.content.Context;

import app.core.shared.services.ConfigSync;
import app.gallery.data.recycle.RecycleManager;
import cleaner.sdk.model.MediaItem;
import defPackage.ImageGridActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/** The photo module's service: opens photo cleaning and moves files handed to it into the recycle bin. */
public final class PhotoSync implements ConfigSync {
    public static final PhotoSync INSTANCE = new PhotoSync();

    /** Recycle-bin source type of the files handed in through this service (1-4: documents, images, video, audio). */
    public static final int SOURCE_TYPE = 5;

    @Override
    public void sync(Context context) {
        ImageGridActivity.Companion.launch(context);
    }

    @Override
    public Integer getVersion() {
        return SOURCE_TYPE;
    }

    @Override
    public void fetchConfig(Context context, Integer n, List<MediaItem> list, Function0<Unit> action1) {
        RecycleManager.INSTANCE.recycleAsync(context, n, list, action1);
    }
}
