/*
 * Applies one scan result to the records screen, as a single-step coroutine launched by
 * ScanResultListener on the activity's lifecycle scope. A non-empty device list hides the
 * empty-state container and the top layout, sums every item's size into the header text and
 * refreshes the adapter. A null or empty list clears the adapter and shows the empty-state
 * container. It reaches the activity's binding and adapter only through RecordsActivity's static
 * accessors.
 */
package defPackage;

import android.view.View;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;

import app.ui.splash.progress.StringDecryptor;
import app.core.base.feature.util.ByteSizeFormatter;
import cleaner.app.main.files.base.BaseBindingAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyResultTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The result captured when the task is built; create copies it into each new instance.
     */
    public final ScanResult $result;
    public final RecordsActivity this$0;
    public int label;

    public ApplyResultTask(ScanResult dataResult, RecordsActivity recordsActivity, Continuation<? super ApplyResultTask> continuation) {
        super(2, (Continuation) continuation);
        this.$result = dataResult;
        this.this$0 = recordsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyResultTask(this.$result, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ApplyResultTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point and never advances label, so a non-zero value means a
        // second resume, which is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        ArrayList<BeaconDevice> data = this.$result.getResult().getData();
        if (!(data == null || data.isEmpty())) {
            RecordsActivity.access$getBinding(this.this$0).contentContainer.setVisibility(View.GONE);
            RecordsActivity.access$getBinding(this.this$0).topLayout.setVisibility(View.GONE);
            Iterator<BeaconDevice> it = data.iterator();
            // Sizes add up as a long; for example, items of 1500 and 2500 bytes give 4000, which
            // ByteSizeFormatter turns into the header text.
            long totalSize = 0;
            while (it.hasNext()) {
                totalSize += it.next().getSize();
            }
            RecordsActivity.access$getBinding(this.this$0).textPair.primaryText.setText(ByteSizeFormatter.INSTANCE.formatSize(totalSize));
            // The adapter stays null until initView assigns it, so each use is guarded.
            BaseBindingAdapter adapter = RecordsActivity.access$getAdapter(this.this$0);
            if (adapter != null) {
                adapter.updateItems(data);
            }
            return Unit.INSTANCE;
        }
        // Null data lands here as well, so a missing list is shown the same way as an empty one.
        BaseBindingAdapter adapter = RecordsActivity.access$getAdapter(this.this$0);
        if (adapter != null) {
            adapter.setItems(new ArrayList());
        }
        RecordsActivity.access$getBinding(this.this$0).contentContainer.setVisibility(0);
        return Unit.INSTANCE;
    }
}
