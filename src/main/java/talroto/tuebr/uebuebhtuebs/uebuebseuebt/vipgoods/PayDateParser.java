package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import trade.cleanup.matrices.paidguide.api.TryCyclePayDate;

public final class PayDateParser extends Lambda<TryCyclePayDate> implements Function1<Object, TryCyclePayDate> {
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
