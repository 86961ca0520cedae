package app.core.sdk.parser;

import static org.junit.Assert.assertEquals;

import com.brilaria.lazyprofit.bean.GoodsExtra;

import java.util.Arrays;
import java.util.Collections;

import app.common.core.data.BarrageDataSource;
import cysatix.talroto.uebuebhtuebs.bean.EquityTimesBean;
import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;

import org.junit.After;
import org.junit.Test;

public class GoodsItemFinderTest {

    private static GoodsProfitParcel goods(String code, int type, int status, String payMode, String bindId) {
        GoodsExtra extra = new GoodsExtra("", null, null, null, null, null, null, null, null, null, payMode, bindId, null);
        return new GoodsProfitParcel("id-" + code, code, "VIP", 0, 0, type, "9.9", "", "", status, 0,
                Collections.<String>emptyList(), Collections.<String>emptyList(), extra);
    }

    @After
    public void clear() {
        BarrageDataSource.INSTANCE.clear();
    }

    @Test
    public void payModeOfTheStoredGoodsDecidesHowItIsBought() {
        // The bind pay mode is a hidden string; undecoded it reads as "", so "" stands for it here.
        BarrageDataSource.INSTANCE.setGoodsList(Arrays.asList(
                goods("plain", 1, 0, "once", null),
                goods("robot", 2, 3, "", "b0"),
                goods("bind", 1, 0, "", "b1"),
                goods("bindGoods", 2, 0, "", "b2"),
                goods("bindNoId", 2, 0, "", "")));
        GoodsItemFinder finder = new GoodsItemFinder();

        EquityTimesBean plain = finder.findGoodsItem("plain");
        assertEquals(1, plain.times);
        assertEquals(5, finder.findGoodsItem("robot").times);
        EquityTimesBean bind = finder.findGoodsItem("bind");
        assertEquals(3, bind.times);
        assertEquals("b1", bind.equityName);
        assertEquals(4, finder.findGoodsItem("bindGoods").times);
        EquityTimesBean noId = finder.findGoodsItem("bindNoId");
        assertEquals(2, noId.times);
        assertEquals("bindNoId", noId.equityName);
        assertEquals(1, finder.findGoodsItem("missing").times);
    }
}
