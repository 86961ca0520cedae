package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import trade.cleanup.matrices.paidguide.api.TryCyclePayDate;

public final class PayDateParser extends uebuebseuebt_2<TryCyclePayDate> implements mkkkts_2<Object, TryCyclePayDate> {
    public static final PayDateParser INSTANCE = new PayDateParser();

    @Override
    public final TryCyclePayDate invoke(Object obj) {
        TryCyclePayDate ret = VipGoodsRepository.parsePayDateOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public PayDateParser() {
        super(1);
    }
}
