/*
 * Coroutine body that loads battery records for a time range off the caller's thread and hands the
 * list to a callback. invokeSuspend is a two-state machine. At label 0 it runs ReadRecordsBlock
 * through withContext on Dispatchers.IO. At label 1 it takes the resumed result, and both paths
 * then pass the list to the callback in the caller's context. Each start goes through create,
 * which builds a fresh copy carrying the same callback and range, and invoke runs that copy.
 */
package trade.battery.matrices.batterymonitor;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import battery.state.ByteUnit;

public final class LoadRecordsBlock extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<List<ByteUnit>, Unit> callback;
    public int label;
    public final long startTimes;
    public final long endTime;

    public LoadRecordsBlock(Function1<? super List<ByteUnit>, Unit> function1, long startTimes, long endTime, Continuation<? super LoadRecordsBlock> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<List<ByteUnit>, Unit>) (Function1) function1;
        this.startTimes = startTimes;
        this.endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadRecordsBlock loadRecordsBlock = new LoadRecordsBlock(this.callback, this.startTimes, this.endTime, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) loadRecordsBlock;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadRecordsBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            CoroutineDispatcher io = Dispatchers.getIO();
            ReadRecordsBlock readRecordsBlock = new ReadRecordsBlock(this.startTimes, this.endTime, null);
            // The label is advanced before the call, so a resume after suspension enters the label
            // 1 branch instead of starting a second read.
            this.label = 1;
            result = BuildersKt.withContext(io, readRecordsBlock, this);
            // On suspension the marker goes up to the caller, and this method runs again later
            // with the list, or a failure, as result.
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (i != 1) {
            // Any label other than 0 or 1 is an invalid state for this machine.
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // A failed read is rethrown here, so the callback is skipped.
            ResultKt.throwOnFailure(result);
        }
        // Reached either with an immediate withContext result or with the resumed value; the
        // callback runs after the IO block has finished.
        List list = (List) result;
        this.callback.invoke(list);
        return Unit.INSTANCE;
    }
}
