package app.core.base.feature.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelpay.PayResp;

import app.core.common.vip.viewmodel.GoodsViewModel;
import app.core.shared.services.UserSession;
import trade.cleanup.matrices.app.TinkerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeChat hands a pay result to this page, which passes it on to the purchase pages' view model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class WXEntryActivityTest {

    @Test
    public void aCancelledPaymentReachesThePurchasePageAndLeavesTheUserUnpaid() {
        GoodsViewModel viewModel = new GoodsViewModel();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);

        assertEquals("-2", viewModel.getMessage().getValue());
        assertFalse(UserSession.locator.get().isPaid());
        assertTrue(entry.isFinishing());
    }
}
