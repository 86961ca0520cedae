package app.core.common.vip.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.core.shared.services.UserSession;
import trade.cleanup.matrices.app.TinkerApp;
import trade.cleanup.matrices.paidguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The purchase pages' view model: with no goods or order server answering, nothing is listed and nothing is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class GoodsViewModelTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadingGoodsWithoutTheBackEndListsNoneAndReportsTheFailure() throws InterruptedException {
        GoodsViewModel viewModel = new GoodsViewModel();
        viewModel.loadGoodsGroups();
        idleUntil(() -> viewModel.getLoadingState().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.getLoadingState().getValue());
        assertNull(viewModel.getHiddenGoods().getValue());
        assertNull(viewModel.findFirstPayableGoods());
    }

    @Test
    public void payingWithoutTheOrderServerEndsUnpaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsViewModel viewModel = new GoodsViewModel();
        viewModel.startPurchase(activity, 43, "g1");
        String failed = activity.getString(R.string.order_failed);
        idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.locator.get().isPaid());
        assertFalse(viewModel.isVip());
    }
}
