/*
 * Failure path for PurchaseBridge.queryOrder, passed to CommentRepository.loadComments beside
 * PurchaseListener. It fails the IAP callback first, then reports an ActionEventBuilder event, and
 * finally signals false to onDone so the caller learns the query did not succeed.
 */
package core.plugin.sdk.purchase;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.analytics.events.report.ActionEventBuilder;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailHandler extends Lambda implements Function1 {

    public final IAPCommonApi.IAPCallback callback;

    public final long startTime;

    public final String category;

    public final Function1<Boolean, Unit> onDone;

    public FailHandler(IAPCommonApi.IAPCallback callback,
                       long startTime,
                       String category,
                       Function1<? super Boolean, Unit> onDone) {
        super(1);
        this.callback = callback;
        this.startTime = startTime;
        this.category = category;
        this.onDone = (Function1<Boolean, Unit>) onDone;
    }

    @Override
    public Object invoke(Object value) {
        onFailed((String) value);
        return Unit.INSTANCE;
    }

    public final void onFailed(String reason) {
        // A null reason reaches the callback as an empty string, but the campaign field below
        // receives the raw reason, which may still be null.
        this.callback.onResult(IAPResult.fail(reason == null ? "" : reason));
        ActionEventBuilder event = new ActionEventBuilder();
        event.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Elapsed milliseconds since queryOrder began. For example, a startTime of 1000 and a
        // current time of 1450 report 450.
        event.setTimestamp(System.currentTimeMillis() - this.startTime);
        event.setCategory(this.category);
        event.setCampaign(reason);
        event.toReport().report();
        this.onDone.invoke(Boolean.FALSE);
    }
}
