package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OrderParser extends Lambda<TaggedRecord> implements Function1<Object,TaggedRecord> {
    public static final OrderParser INSTANCE = new OrderParser();


    @Override
    public final TaggedRecord invoke(Object obj) {
        TaggedRecord ret = VipGoodsRepository.parseRecordOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public OrderParser() { super(1); }
}
