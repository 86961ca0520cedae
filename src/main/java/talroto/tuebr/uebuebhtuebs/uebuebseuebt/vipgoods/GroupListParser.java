package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import java.util.List;

import trade.cleanup.matrices.paidguide.api.VipGoodsGroup;

public final class GroupListParser extends uebuebseuebt_2<List<? extends VipGoodsGroup>> implements mkkkts_2<Object,List<? extends VipGoodsGroup> > {
    public static final GroupListParser INSTANCE = new GroupListParser();

    @Override
    public final List<VipGoodsGroup> invoke(Object obj) {
        List<? extends VipGoodsGroup> groups = VipGoodsRepository.parseOrderListOf(VipGoodsRepository.INSTANCE, obj);
        VipGoodsRepository.setGoodsGroups(groups);
        return VipGoodsRepository.getGoodsGroups();
    }

    public GroupListParser() { super(1); }
}
