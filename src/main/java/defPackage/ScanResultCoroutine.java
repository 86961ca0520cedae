/*
 * Processes a finished image scan session on the activity's lifecycle scope. It filters the
 * session's groups into PhotoCleanupActivity's static albums list, then updates the count and size
 * headers and the adapter. Next it flattens the groups into pendingItems, publishes them to
 * ItemStore and shows previews. It only appends to albums and pendingItems, so it relies on
 * ScanListener having cleared both first.
 */
package defPackage;

import android.view.View;

import app.main.module.startup.util.SizeFormatter;
import app.module.main.media.store.ItemStore;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;

import trade.cleanup.matrices.photocleaning.R;

public final class ScanResultCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    /**
     * Scan session whose result data holds the groups.
     */
    public final ScanResult session;
    /**
     * Activity whose views and lists are updated.
     */
    public final PhotoCleanupActivity schedule;

    public ScanResultCoroutine(ScanResult session, PhotoCleanupActivity schedule,
            Continuation<? super ScanResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.session = session;
        this.schedule = schedule;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanResultCoroutine(this.session, this.schedule,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
            Continuation<? super Unit> continuation) {
        return ((ScanResultCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // The body never suspends, so only label 0 is valid.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        ResultKt.throwOnFailure(result);

        ArrayList<BeaconDevice> albums = this.session.getResult().getData();

        // True only when the data is non-null and non-empty.
        boolean albumsBooleanValue = !(albums == null || albums.isEmpty());
        // With no groups, the list is emptied and the loading view is shown; the headers keep
        // their previous text.
        if (!albumsBooleanValue) {
            if (PhotoCleanupActivity.getAdapter(this.schedule) != null) {

                PhotoCleanupActivity.getAdapter(this.schedule).replaceItems(new ArrayList<>());
            }
            PhotoCleanupActivity.getBinding(this.schedule).loadingView.setVisibility(View.VISIBLE);

            return Unit.INSTANCE;
        }

        PhotoCleanupActivity.getBinding(this.schedule).emptyView.setVisibility(View.GONE);
        PhotoCleanupActivity.getBinding(this.schedule).loadingView.setVisibility(View.GONE);


        // Only groups with size above zero are kept; sizes 0, 10 and 5 keep the last two.
        for (BeaconDevice item : albums) {
            if (item.getSize() > 0) {
                PhotoCleanupActivity.Companion.getAlbums().add(item);
            }
        }


        // Counts children across every item of the kept groups; the items themselves are not
        // counted.
        long countSum = 0;
        for (BeaconDevice item : PhotoCleanupActivity.Companion.getAlbums()) {
            ArrayList<MediaItem> photoLIst = item.getItems();
            if (photoLIst == null) {
                photoLIst = new ArrayList<>();
            }
            for (MediaItem photo : photoLIst) {
                ArrayList<MediaItem> photoList = photo.getChildren();
                countSum += (photoList == null ? 0 : photoList.size());
            }
        }
        PhotoCleanupActivity.getBinding(this.schedule).countText.setText(String.valueOf(countSum));


        // Sums the kept groups' sizes; groups of 10 and 5 bytes give 15 before formatting.
        long memorySum = 0;
        for (BeaconDevice item : PhotoCleanupActivity.Companion.getAlbums()) {
            memorySum += item.getSize();
        }

        PhotoCleanupActivity.getBinding(this.schedule).summaryText.setText(schedule.getString(
                R.string.total_size, SizeFormatter.INSTANCE.format(memorySum)
        ));


        if (PhotoCleanupActivity.getAdapter(this.schedule) != null) {
            PhotoCleanupActivity.getAdapter(this.schedule).replaceItems(PhotoCleanupActivity.Companion.getAlbums());
        }


        // Adds each item that has a path and a positive size. It then adds that item's children
        // that have a path, provided the item's own size is positive. Null item or child lists are
        // skipped.
        for (BeaconDevice item : PhotoCleanupActivity.Companion.getAlbums()) {
            ArrayList<MediaItem> photoLIst = item.getItems();
            if (photoLIst == null) {
                continue;
            }

            for (MediaItem photo : photoLIst) {
                if (photo.getPath() != null && photo.getSize() > 0) {
                    PhotoCleanupActivity.getPendingItems(this.schedule).add(photo);
                }

                ArrayList<MediaItem> photoList = photo.getChildren();
                if (photoList == null) {
                    continue;
                }
                for (Object obj2 : photoList) {
                    MediaItem photo1 = (MediaItem) obj2;
                    if (photo1.getPath() != null && photo.getSize() > 0) {
                        PhotoCleanupActivity.getPendingItems(this.schedule).add(photo1);
                    }
                }
            }
        }

        // Publishes the flattened list to ItemStore; onDestroy clears it again.
        ItemStore.INSTANCE.replaceItems(PhotoCleanupActivity.getPendingItems(this.schedule));


        // The preview shows at most the first eight of these items.
        this.schedule.showPreviewImages(PhotoCleanupActivity.getPendingItems(this.schedule));
        return Unit.INSTANCE;

    }
}
