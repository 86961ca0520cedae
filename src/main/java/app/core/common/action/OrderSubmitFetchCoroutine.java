/*
 * Performs the order submission for OrderSubmitCoroutine, which runs it on the IO dispatcher. It
 * passes the stored order, market, side, order type, quantity and note to the sender's
 * OrderApi.submitOrder. Its result, an EquityActiveBean or null, becomes the lambda's return
 * value. The body has no suspension point, so it has a single state at label 0.
 */
package app.core.common.action;

import com.brilaria.lazyprofit.bean.VipOrder;

import cysatix.talroto.uebuebhtuebs.bean.EquityActiveBean;

import app.ui.splash.progress.StringDecryptor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OrderSubmitFetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super EquityActiveBean>, Object> {
    public final String market;
    public final String note;
    public final String orderType;
    public final VipOrder vipOrder;
    /**
     * Never changed in this class; a nonzero value would only lead to the IllegalStateException.
     */
    public int label;
    public final OrderSender sender;
    public final int quantity;
    public final String side;

    public OrderSubmitFetchCoroutine(OrderSender orderSender, VipOrder vipOrder, String market, String side, String orderType, int quantity, String note, Continuation<? super OrderSubmitFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.sender = orderSender;
        this.vipOrder = vipOrder;
        this.market = market;
        this.side = side;
        this.orderType = orderType;
        this.quantity = quantity;
        this.note = note;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // withContext calls this with its completion, giving a fresh instance for each run.
        return (Continuation<Unit>) (Continuation) new OrderSubmitFetchCoroutine(this.sender, this.vipOrder, this.market, this.side, this.orderType, this.quantity, this.note, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super EquityActiveBean> continuation) {
        return ((OrderSubmitFetchCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Exceptions from submitOrder propagate through withContext to OrderSubmitCoroutine,
            // which reports them as a failure; a null return becomes the same failure callback
            // there.
            return this.sender.getApi().submitOrder(this.vipOrder, this.market, this.side, this.orderType, this.quantity, this.note);
        }
        throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
