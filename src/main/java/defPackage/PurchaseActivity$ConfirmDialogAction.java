/*
 * Runs when the confirm dialog's positive action fires. It starts a purchase on the activity's
 * GoodsViewModel for the captured goods. The payment option number comes either from a fixed
 * decrypted string or from the activity's current selection. It returns Unit so it can act as a
 * Kotlin Function0.
 */
package defPackage;

import app.ui.splash.progress.StringDecryptor;
import app.core.common.vip.viewmodel.GoodsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class PurchaseActivity$ConfirmDialogAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        // Payable goods use the fixed option. Otherwise the radio choice is read when the action
        // runs, not when it is built, so an option change made while the dialog is open still
        // counts. Integer.parseInt throws NumberFormatException if the string is not a decimal
        // integer.
        if (payable) {
            PurchaseActivity.viewModelOf(activity).startPurchase(activity, Integer.parseInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{})), goods.getGoodsId());
        } else {
            GoodsViewModel viewModel = PurchaseActivity.viewModelOf(activity);
            PurchaseActivity purchaseActivity = activity;
            viewModel.startPurchase(purchaseActivity, Integer.parseInt(PurchaseActivity.getSelectedOption(purchaseActivity)), goods.getGoodsId());
        }
    }

    public PurchaseActivity$ConfirmDialogAction(boolean payable, PurchaseActivity activity, VipGoods goods) {
        super(0);
        this.payable = payable;
        this.activity = activity;
        this.goods = goods;

    }

    public final boolean payable;
    public final PurchaseActivity activity;
    public final VipGoods goods;


}
