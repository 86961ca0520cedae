package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class InfoParser extends Lambda<IndexSizePair> implements Function1<Object,IndexSizePair> {
    public static final InfoParser INSTANCE = new InfoParser();

    @Override
    public final IndexSizePair invoke(Object obj) {
        IndexSizePair ret = VipGoodsRepository.parseInfoOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public InfoParser() { super(1); }
}
