package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

import trade.cleanup.matrices.paidguide.api.VipGoodsGroup;

public final class GroupListParser extends Lambda<List<? extends VipGoodsGroup>> implements Function1<Object,List<? extends VipGoodsGroup> > {
    public static final GroupListParser INSTANCE = new GroupListParser();

    @Override
    public final List<VipGoodsGroup> invoke(Object obj) {
        List<? extends VipGoodsGroup> groups = VipGoodsRepository.parseOrderListOf(VipGoodsRepository.INSTANCE, obj);
        VipGoodsRepository.setGoodsGroups(groups);
        return VipGoodsRepository.getGoodsGroups();
    }

    public GroupListParser() { super(1); }
}
