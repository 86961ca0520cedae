/*
 * Coroutine body that returns BatteryRepository.loadStats for the stored start and end times as
 * its result. It never suspends: invokeSuspend runs once at label 0 and returns the repository
 * value directly, on whatever dispatcher the caller chose. LoadRecordsBlock runs it on IO. The
 * untyped invoke only casts its arguments and forwards them to the typed one.
 */
package trade.battery.matrices.batterymonitor;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import battery.state.ByteUnit;
import battery.state.BatteryRepository;

public final class ReadRecordsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final long startTimes;
    public final long endTime;

    public ReadRecordsBlock(long startTimes, long endTime, Continuation<? super ReadRecordsBlock> continuation) {
        super(2, (Continuation) continuation);
        this.startTimes = startTimes;
        this.endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Every start gets a fresh instance carrying the same range, so a run never reuses an
        // earlier instance's label.
        ReadRecordsBlock readRecordsBlock = new ReadRecordsBlock(this.startTimes, this.endTime, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) readRecordsBlock;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super List<ByteUnit>> continuation) {
        return ((ReadRecordsBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The label never moves past 0 here, so any re-entry after the first run is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // A failed incoming result is rethrown before the repository is read.
        ResultKt.throwOnFailure(result);
        return BatteryRepository.INSTANCE.loadStats(this.startTimes, this.endTime);
    }
}
