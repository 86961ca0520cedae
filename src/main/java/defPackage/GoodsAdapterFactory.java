package defPackage;

import app.core.common.feature.vip.GoodsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsAdapterFactory extends Lambda<GoodsAdapter> implements Function0<GoodsAdapter> {
    public static final GoodsAdapterFactory INSTANCE = new GoodsAdapterFactory();

    @Override
    public final GoodsAdapter invoke() {
        return new GoodsAdapter(0, 1, null);
    }

    public GoodsAdapterFactory() {
        super(0);
    }
}
