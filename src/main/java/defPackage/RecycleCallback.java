package defPackage;

import shared.data.model.MediaItem;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;
import huebtuebke.uebmuebah.kr_2;

import java.util.ArrayList;

public final class RecycleCallback extends uebuebseuebt_2 implements uebuebhtuebs {
    public final MediaItem media;
    public final ArrayList<MediaItem> items;
    public final VideoActivity activity;

    @Override
    public Object invoke() {
        performAction();
        return hueb_2.ëëhtës;
    }

    public final void performAction() {
        ArrayList list = kr_2.bakkëkmë(new MediaItem[]{this.media});
        new CleanupSizeObserver(this.items, this.activity, this.media, list);
    }

    public RecycleCallback(MediaItem media, ArrayList<MediaItem> items, VideoActivity activity) {
        super(0);
        this.media = media;
        this.items = items;
        this.activity = activity;
    }
}
