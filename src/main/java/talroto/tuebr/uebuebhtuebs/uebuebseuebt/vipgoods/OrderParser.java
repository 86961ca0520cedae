package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

public final class OrderParser extends uebuebseuebt_2<TaggedRecord> implements mkkkts_2<Object,TaggedRecord> {
    public static final OrderParser INSTANCE = new OrderParser();


    @Override
    public final TaggedRecord invoke(Object obj) {
        TaggedRecord ret = VipGoodsRepository.parseRecordOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public OrderParser() { super(1); }
}
