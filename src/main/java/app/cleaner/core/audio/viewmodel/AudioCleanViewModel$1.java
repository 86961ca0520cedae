package app.cleaner.core.audio.viewmodel;

import mediasdk.clean.model.MediaItem;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

import java.util.ArrayList;

public final class AudioCleanViewModel$1 extends uebuebseuebt_2 implements uebuebhtuebs {
    public final uebuebhtuebs<hueb_2> callback;
    public final ArrayList<MediaItem> list;
    public final AudioCleanViewModel viewModel;

    @Override
    public Object invoke() {
        invokeTask();
        return hueb_2.ëëhtës;
    }

    public AudioCleanViewModel$1(ArrayList<MediaItem> arrayList, AudioCleanViewModel viewModel, uebuebhtuebs<hueb_2> action) {
        super(0);
        this.list = arrayList;
        this.viewModel = viewModel;
        this.callback = action;
    }

    public final void invokeTask() {
        new AudioCleanViewModel$1$1(this.list, this.viewModel, this.callback);
    }
}
