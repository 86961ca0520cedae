/*
 * Supplies a new VipGoodsAdapter2 through one shared, stateless Function0. PurchaseActivity passes
 * it to LazyKt.lazy, so each activity builds its goods list adapter once, on first access.
 */
package defPackage;

import app.client.core.module.ui.VipGoodsAdapter2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseActivity$AdapterFactory extends Lambda<VipGoodsAdapter2> implements Function0<VipGoodsAdapter2> {
    public static final PurchaseActivity$AdapterFactory INSTANCE = new PurchaseActivity$AdapterFactory();


    @Override
    public final VipGoodsAdapter2 invoke() {
        return new VipGoodsAdapter2(0, 1, null);

    }

    public PurchaseActivity$AdapterFactory() {
        super(0);
    }
}
