package defPackage;

import guide.app.core.vip.ui.VipGoodsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseActivity$AdapterFactory extends Lambda<VipGoodsAdapter> implements Function0<VipGoodsAdapter> {
    public static final PurchaseActivity$AdapterFactory INSTANCE = new PurchaseActivity$AdapterFactory();


    @Override
    public final VipGoodsAdapter invoke() {
        return new VipGoodsAdapter(0, 1, null);

    }

    public PurchaseActivity$AdapterFactory() {
        super(0);
    }
}
