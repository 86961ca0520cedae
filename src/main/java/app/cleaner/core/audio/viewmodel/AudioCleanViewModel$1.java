/*
 * Function handed to RecycleManager.recycleAsync that carries the converted media list, the view
 * model and the optional callback. Invoking it constructs AudioCleanViewModel$1$1, whose
 * constructor starts the SDK scan, so the new object need not be kept.
 */
package app.cleaner.core.audio.viewmodel;

import cleaner.sdk.model.MediaItem;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class AudioCleanViewModel$1 extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final ArrayList<MediaItem> list;
    public final AudioCleanViewModel viewModel;

    @Override
    public Object invoke() {
        invokeTask();
        return Unit.INSTANCE;
    }

    public AudioCleanViewModel$1(ArrayList<MediaItem> arrayList, AudioCleanViewModel viewModel, Function0<Unit> action) {
        super(0);
        this.list = arrayList;
        this.viewModel = viewModel;
        this.callback = action;
    }

    public final void invokeTask() {
        new AudioCleanViewModel$1$1(this.list, this.viewModel, this.callback);
    }
}
