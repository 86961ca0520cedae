package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

public final class TokenParser extends uebuebseuebt_2<String> implements mkkkts_2<Object, String> {

    public static final TokenParser INSTANCE = new TokenParser();

    @Override
    public final String invoke(Object obj) {
        String ret = VipGoodsRepository.parseTokenOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public TokenParser() { super(1); }
}
