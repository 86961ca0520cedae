/*
 * Zero-argument Kotlin function that builds a new VipGoodsAdapter with default constructor
 * arguments each time it is invoked. Its shared INSTANCE serves as the initializer for a lazily
 * created adapter.
 */
package defPackage;

import app.client.core.module.ui.VipGoodsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<VipGoodsAdapter> implements Function0<VipGoodsAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final VipGoodsAdapter invoke() {
        return new VipGoodsAdapter(0, 1, null);
    }
}
