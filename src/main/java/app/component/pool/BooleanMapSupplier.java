package app.component.pool;

import app.sdk.ads.listener.Keyed;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BooleanMapSupplier extends uebuebseuebt_2<Map<Class<? extends Keyed<?, ?>>, Map<Object, Boolean>>>
        implements uebuebhtuebs<Map<Class<? extends Keyed<?, ?>>, Map<Object, Boolean>>> {
    public static final BooleanMapSupplier INSTANCE = new BooleanMapSupplier();

    public BooleanMapSupplier() {
        super(0);
    }

    @Override
    public final Map<Class<? extends Keyed<?, ?>>, Map<Object, Boolean>> invoke() {
        return new LinkedHashMap();
    }
}
