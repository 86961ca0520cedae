/*
 * Cleaning task built by AudioCleanViewModel$1. When the SDK reports freed space, it removes the
 * cleaned items from the view model's LiveData list, publishes the list, runs the optional
 * callback and shows a toast.
 */
package app.cleaner.core.audio.viewmodel;

import cleaner.sdk.model.MediaItem;

import app.core.common.support.util.ToastHelper;
import app.cleaner.core.audio.util.AudioCleanTask;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.AppContext;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanViewModel$1$1 extends AudioCleanTask {
    public final Function0<Unit> callback;
    public final ArrayList<MediaItem> list;
    public final AudioCleanViewModel viewModel;

    public AudioCleanViewModel$1$1(ArrayList<MediaItem> arrayList, AudioCleanViewModel viewModel, Function0<Unit> action) {
        super(arrayList);
        this.list = arrayList;
        this.viewModel = viewModel;
        this.callback = action;
    }

    @Override
    public void onFinished(long j) {
        // Reads the current list through the static accessor and edits that same list object in
        // place, not a copy.
        ArrayList arrayList = (ArrayList) AudioCleanViewModel.getItems(this.viewModel).getValue();
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                AudioCleanItemBean audioCleanItemBean = (AudioCleanItemBean) iterator.next();
                for (MediaItem mediaItem : this.list) {
                    // Matching relies on equals through Intrinsics.areEqual, and removal goes
                    // through the iterator so the outer loop does not hit a
                    // ConcurrentModificationException.
                    if (Intrinsics.areEqual(audioCleanItemBean.getItem(), mediaItem)) {
                        iterator.remove();
                    }
                }
            }
        }
        // postValue may be called from any thread; it is reached even when the list was null, in
        // which case null is posted.
        AudioCleanViewModel.getItems(this.viewModel).postValue(arrayList);
        Function0<Unit> action = this.callback;
        if (action != null) {
            // The callback is optional; deleteItems$default supplies null when the caller omits
            // it.
            action.invoke();
        }
        byte[] encrypted = new byte[]{};
        byte[] key = new byte[]{};
        String message = StringDecryptor.decrypt(encrypted, key);
        ToastHelper.showToast(AppContext.getContext(), message, 0, 4, null);
    }
}
