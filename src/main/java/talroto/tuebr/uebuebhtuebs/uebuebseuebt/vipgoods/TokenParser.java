package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TokenParser extends Lambda<String> implements Function1<Object, String> {

    public static final TokenParser INSTANCE = new TokenParser();

    @Override
    public final String invoke(Object obj) {
        String ret = VipGoodsRepository.parseTokenOf(VipGoodsRepository.INSTANCE, obj);
        return ret;
    }

    public TokenParser() { super(1); }
}
