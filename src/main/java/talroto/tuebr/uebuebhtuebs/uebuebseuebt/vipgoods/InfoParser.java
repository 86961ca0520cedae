package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

public final class InfoParser extends uebuebseuebt_2<IndexSizePair> implements mkkkts_2<Object,IndexSizePair> {
    public static final InfoParser INSTANCE = new InfoParser();

    @Override
    public final IndexSizePair invoke(Object obj) {
        IndexSizePair ret = VipGoodsRepository.parseInfoOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public InfoParser() { super(1); }
}
