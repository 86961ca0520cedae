/*
 * Applies one ScanResult to a CleanupActivity3 screen, reaching the activity only through its
 * static accessors. When the result's data list has entries, it hides the container and list
 * header and shows their summed size in the footer. It also gives the adapter the list merged by
 * groupItems. When the data is null or empty, it clears the adapter and shows the list header
 * instead.
 */
package defPackage;

import android.view.View;

import talroto.tuebr.uebuebhtuebs.hueb.adapter.BaseBindingAdapter;
import app.feature.clean.wechat.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScanCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Coroutine state. The body never suspends, so only 0 is valid and any other value throws.
     */
    public int label;
    public final CleanupActivity3 activity;
    public final ScanResult result;

    /**
     * Keeps the result and activity so that create can copy them into each new instance.
     */
    public ScanCoroutine(ScanResult result, CleanupActivity3 activity, Continuation<? super ScanCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanCoroutine(this.result, this.activity,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            ResultKt.throwOnFailure(value);
            ArrayList<BeaconDevice> data = this.result.getResult().getData();
            boolean empty;
            // Null data and an empty list take the same branch.
            if (data != null && !data.isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                CleanupActivity3.getBinding(this.activity).container.setVisibility(View.GONE);
                CleanupActivity3.getBinding(this.activity).listHeader.setVisibility(View.GONE);

                // Sums the sizes of the devices before grouping; for example, sizes 300 and 700
                // give 1000 for the footer.
                long total = 0L;
                for (BeaconDevice rawItem : data) {
                    total += rawItem.getSize();
                }

                CleanupActivity3.getBinding(this.activity).footer.avatar.setText(SizeFormatter.INSTANCE.format(total));
                BaseBindingAdapter listAdapter = CleanupActivity3.getAdapter(this.activity);
                if (listAdapter != null) {
                    // groupItems changes the devices in place and returns at most three groups,
                    // which replace the adapter's contents.
                    listAdapter.updateItems(CleanupActivity3.groupItemsOf(this.activity, data));
                }
            } else {
                BaseBindingAdapter listAdapter = CleanupActivity3.getAdapter(this.activity);
                if (listAdapter != null) {
                    // A new empty list clears any groups left from an earlier scan.
                    listAdapter.setItems(new ArrayList<>());
                }

                CleanupActivity3.getBinding(this.activity).listHeader.setVisibility(View.VISIBLE);
            }

            return Unit.INSTANCE;
        }
    }
}
