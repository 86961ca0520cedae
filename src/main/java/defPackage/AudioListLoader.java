/*
 * Flattens one audio scan result into a single list of media items and hands it to the activity's
 * view model. The activity launches one instance for each AUDIO state change the scan reports. The
 * body has no suspension point and runs once in state 0, like the activity's scan starter.
 */
package defPackage;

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

public final class AudioListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ScanResult result;
    public final AudioCleanActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any resume after the first run, when label is no longer 0, is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        ArrayList audioItems = new ArrayList<>();
        // A null data list leaves the output empty, so the view model still receives an update,
        // with an empty list.
        Iterable dataList = this.result.getResult().getData();
        if (dataList != null) {
            for (BeaconDevice group : (Iterable<BeaconDevice>) dataList) {
                ArrayList<MediaItem> mediaItems = group.getItems();
                // Groups without an item list are skipped. The other groups' items are appended in
                // group order.
                if (mediaItems == null) {
                    continue;
                }
                audioItems.addAll(mediaItems);
            }
        }
        AudioCleanActivity.access$getAudioViewModel(this.activity).updateItems(audioItems);
        return Unit.INSTANCE;
    }

    public AudioListLoader(ScanResult scanResult, AudioCleanActivity audioCleanActivity, Continuation<? super AudioListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.result = scanResult;
        this.activity = audioCleanActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a new instance with the same result and activity.
        return (Continuation<Unit>) (Continuation) new AudioListLoader(this.result, this.activity,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AudioListLoader) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
