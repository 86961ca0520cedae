package app.component.pool;

import ads.listener.AdPresenter;
import app.sdk.ads.listener.Keyed;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryMapSupplier extends uebuebseuebt_2<Map<Class<? extends Keyed<?, ?>>, Map<Object, AdPresenter<?, ?>>>>
        implements uebuebhtuebs<Map<Class<? extends Keyed<?, ?>>, Map<Object, AdPresenter<?, ?>>>> {
    public static final EntryMapSupplier INSTANCE = new EntryMapSupplier();

    public EntryMapSupplier() {
        super(0);
    }

    @Override
    public final Map<Class<? extends Keyed<?, ?>>, Map<Object, AdPresenter<?, ?>>> invoke() {
        return new LinkedHashMap();
    }
}
