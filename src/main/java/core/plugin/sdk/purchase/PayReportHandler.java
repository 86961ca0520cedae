/*
 * Three-argument callback that PurchaseBridge.payWithChannel hands to CommentRepository.authorize.
 * It reports one CustomEventBuilder event with the order, goods code and price fixed at
 * construction and the currency and screen supplied per call. It shares startRef with
 * TimestampHandler, which writes the value this reads.
 */
package core.plugin.sdk.purchase;

import app.analytics.events.report.CustomEventBuilder;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class PayReportHandler extends Lambda implements Function3 {

    public final String action;

    public final LongRef startRef;

    public final PurchaseBridge bridge;

    public final String campaign;

    public final double amount;

    public PayReportHandler(String action,
                            LongRef startRef,
                            PurchaseBridge purchaseBridge,
                            String campaign,
                            double amount) {
        super(3);
        this.action = action;
        this.startRef = startRef;
        this.bridge = purchaseBridge;
        this.campaign = campaign;
        this.amount = amount;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        reportEvent((String) first, ((Boolean) second).booleanValue(), (String) third);
        return Unit.INSTANCE;
    }

    /**
     * When isPaying is true, the passed screen is discarded and replaced with a fixed
     * StringDecryptor result.
     */
    public final void reportEvent(String currency, boolean isPaying, String screen) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (isPaying) {
            screen = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        CustomEventBuilder event = new CustomEventBuilder();
        event.setUserId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setAction(this.action);
        // This is the raw epoch time that TimestampHandler.markStart stored, not a duration. It is
        // 0 if markStart has not run yet, because a new LongRef starts at 0.
        event.setTimestamp(this.startRef.element);
        event.setPageUrl(this.bridge.getPageUrl());
        event.setCampaign(this.campaign);
        event.setScreen(screen);
        // Only the text form of the amount is set here. The numeric setAmount used by other
        // reports is not called.
        event.setAmountText(String.valueOf(this.amount));
        event.setCurrency(currency);
        event.toReport().report();
    }
}
