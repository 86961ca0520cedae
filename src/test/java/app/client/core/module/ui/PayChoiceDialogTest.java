package app.client.core.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.client.core.payment.alipay.OrderInfo;
import app.client.core.payment.alipay.PayCallback;
import app.client.core.payment.alipay.WxPayManager;
import kotlin.Unit;
import sdk.core.api.EquityState;
import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay-choice dialog hands the chosen channel on; paying through the stand-in fails and the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayChoiceDialogTest {

    @Test
    public void confirmHandsTheChannelToPaymentWhichFailsAndLeavesTheUserUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VipGoods goods = new VipGoods("e1", "g1", "Month", "20", "30", "0", 30, 0, 1,
                Collections.emptyList(), Collections.emptyList(), null, "", null, null);
        List<String> result = new ArrayList<>();
        PayChoiceDialog dialog = new PayChoiceDialog(activity, goods, channel -> {
            result.add("channel " + channel);
            WxPayManager.pay(activity, new OrderInfo(), new PayCallback() {
                @Override
                public void onSuccess() {
                    result.add("paid");
                }

                @Override
                public void onFailure() {
                    result.add("failed");
                }
            });
            return Unit.INSTANCE;
        }, () -> {
            result.add("cancelled");
            return Unit.INSTANCE;
        }, 0);
        dialog.show();

        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_save_price)).getText().toString());
        ((RadioGroup) dialog.findViewById(R.id.rg_pay)).check(R.id.rb_pay_zfb);
        dialog.findViewById(R.id.iv_confirm).performClick();

        assertEquals(2, result.size());
        assertEquals("channel " + dialog.payMethod, result.get(0));
        assertEquals("failed", result.get(1));
        assertFalse(dialog.isShowing());
        assertFalse(new EquityState().checkState());
    }
}
