/*
 * Runs one order submission as a two-state suspend lambda. State 0 starts
 * OrderSubmitFetchCoroutine on the IO dispatcher through withContext; state 1 resumes with its
 * result if that call suspended. Both paths apply the same rule: an EquityActiveBean becomes
 * callback(isActive(), null), while a null result or any exception becomes callback(false, loading
 * string resource). The order fields pass unchanged from OrderSender.submitOrder to the fetch
 * task.
 */
package app.core.common.action;

import com.brilaria.lazyprofit.R;
import com.brilaria.lazyprofit.bean.VipOrder;

import cysatix.talroto.uebuebhtuebs.bean.EquityActiveBean;

import app.ui.splash.progress.StringDecryptor;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class OrderSubmitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String market;
    public final String note;
    public final String orderType;
    public final VipOrder vipOrder;
    /**
     * Resume point: 0 before the IO switch, 1 after suspending inside withContext; any other value
     * reaches the IllegalStateException.
     */
    public int label;
    public final OrderSender sender;
    public final Function2<Boolean, String, Unit> callback;
    public final int quantity;
    public final String side;

    public OrderSubmitCoroutine(Function2<? super Boolean, ? super String, Unit> callback, OrderSender orderSender, VipOrder vipOrder, String market, String side, String orderType, int quantity, String note, Continuation<? super OrderSubmitCoroutine> continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, (Continuation) continuation);
        this.callback = (Function2<Boolean, String, Unit>) callback;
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
        // Copies every argument into a fresh instance bound to the completion, so each run starts
        // at label 0.
        return (Continuation<Unit>) (Continuation) new OrderSubmitCoroutine(this.callback, this.sender, this.vipOrder, this.market, this.side, this.orderType, this.quantity, this.note, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a new instance for this scope and runs it at once, with Unit as the initial
        // result.
        return ((OrderSubmitCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    CoroutineDispatcher io = Dispatchers.getIO();
                    final OrderSubmitFetchCoroutine fetchTask = new OrderSubmitFetchCoroutine(this.sender, this.vipOrder, this.market, this.side, this.orderType, this.quantity, this.note, null);
                    // Set before withContext so that, if it suspends, the resumed call lands in
                    // case 1 instead of submitting the order again.
                    this.label = 1;
                    obj = BuildersKt.withContext(io, fetchTask, (Continuation) this);
                    // On suspension the marker goes back to the caller; the IO result arrives
                    // later as obj in a new invokeSuspend call with label 1.
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    // withContext finished without suspending, so the result is handled here
                    // exactly as case 1 would handle it.
                    if (obj == null) {
                        this.callback.invoke(Boxing.boxBoolean(false), app.context.AppInfo.getContext().getString(R.string.stringLoading));
                        return Unit.INSTANCE;
                    }
                    this.callback.invoke(Boxing.boxBoolean(((EquityActiveBean) obj).isActive()), null);
                    break;
                } catch (Exception e) {
                    final String s = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    e.printStackTrace();
                    final String value = s + Unit.INSTANCE;
                    this.callback.invoke(Boxing.boxBoolean(false), app.context.AppInfo.getContext().getString(R.string.stringLoading));
                    break;
                }
            case 1:
                try {
                    // Rethrows an exception raised by the fetch on IO, so it reaches the catch
                    // below and becomes callback(false, loading string).
                    ResultKt.throwOnFailure(obj);
                    if (obj == null) {
                        this.callback.invoke(Boxing.boxBoolean(false), app.context.AppInfo.getContext().getString(R.string.stringLoading));
                        return Unit.INSTANCE;
                    }
                    this.callback.invoke(Boxing.boxBoolean(((EquityActiveBean) obj).isActive()), null);
                    break;
                } catch (Exception e) {
                    final String s = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    e.printStackTrace();
                    final String value = s + Unit.INSTANCE;
                    this.callback.invoke(Boxing.boxBoolean(false), app.context.AppInfo.getContext().getString(R.string.stringLoading));
                    break;
                }
            default:
                // Only labels 0 and 1 are ever set by this class, so reaching here means the
                // lambda was resumed in an unexpected state.
                throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
