package app.component.pool;

import ads.listener.AdLoadCallback;
import ads.listener.AdPresenter;
import app.sdk.ads.listener.Keyed;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ListenerMapSupplier extends uebuebseuebt_2<Map<Class<? extends Keyed<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>>>
        implements uebuebhtuebs<Map<Class<? extends Keyed<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>>> {
    public static final ListenerMapSupplier INSTANCE = new ListenerMapSupplier();

    public ListenerMapSupplier() {
        super(0);
    }

    @Override
    public final Map<Class<? extends Keyed<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>> invoke() {
        return new LinkedHashMap();
    }
}
