package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.sdk.core.net.api.ListHolder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import trade.cleanup.matrices.paidguide.api.VipOrder;

public final class BundleParser extends Lambda<ListHolder<VipOrder>> implements Function1<Object,ListHolder<VipOrder>> {
    public static final BundleParser INSTANCE = new BundleParser();

    @Override
    public final ListHolder<VipOrder> invoke(Object obj) {
        ListHolder<VipOrder> ret = VipGoodsRepository.parseBundleOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public BundleParser() { super(1); }
}
