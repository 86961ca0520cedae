package app.component.pool;

import ads.listener.AdLoadCallback;
import ads.listener.AdPresenter;
import app.sdk.ads.listener.Keyed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ListenerMapSupplier extends Lambda<Map<Class<? extends Keyed<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>>>
        implements Function0<Map<Class<? extends Keyed<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>>> {
    public static final ListenerMapSupplier INSTANCE = new ListenerMapSupplier();

    public ListenerMapSupplier() {
        super(0);
    }

    @Override
    public final Map<Class<? extends Keyed<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>> invoke() {
        return new LinkedHashMap();
    }
}
