package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.sdk.core.net.api.ListHolder;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import trade.cleanup.matrices.paidguide.api.VipOrder;

public final class BundleParser extends uebuebseuebt_2<ListHolder<VipOrder>> implements mkkkts_2<Object,ListHolder<VipOrder>> {
    public static final BundleParser INSTANCE = new BundleParser();

    @Override
    public final ListHolder<VipOrder> invoke(Object obj) {
        ListHolder<VipOrder> ret = VipGoodsRepository.parseBundleOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public BundleParser() { super(1); }
}
