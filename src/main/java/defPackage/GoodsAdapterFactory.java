/*
 * Zero-argument Kotlin function that builds a new VipGoodsAdapter on each invoke; its shared
 * INSTANCE feeds a lazy delegate, so the adapter is built once, on first use.
 */
package defPackage;

import app.client.core.module.ui.VipGoodsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsAdapterFactory extends Lambda<VipGoodsAdapter> implements Function0<VipGoodsAdapter> {
    public static final GoodsAdapterFactory INSTANCE = new GoodsAdapterFactory();

    @Override
    public final VipGoodsAdapter invoke() {
        return new VipGoodsAdapter(0, 1, null);
    }

    public GoodsAdapterFactory() {
        super(0);
    }
}
