/*
 * The same timer shape as SecondsCountDown: a CountDownTimer whose ticks and finish are relayed to
 * nullable Kotlin callbacks once start() is called.
 */
package app.core.base.feature.util2;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondsCountDownTimer extends CountDownTimer {
    public final Function1<Long, Unit> tickCallback;
    public final Function0<Unit> finishCallback;

    public SecondsCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> tickCallback, Function0<Unit> finishCallback) {
        super(millisInFuture, countDownInterval);
        // The cast from a consumer of any Long supertype to Function1<Long, Unit> is unchecked but
        // holds, since the callback only ever receives Long values.
        this.tickCallback = (Function1<Long, Unit>) tickCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onFinish() {
        if (finishCallback != null) {
            finishCallback.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int interval = 60000;
        // Seconds are taken modulo one minute, so 61000 ms left reports 1 and 60000 ms reports 0.
        long secondsLeft = (millisUntilFinished % interval) / 1000;
        if (tickCallback != null) {
            tickCallback.invoke(secondsLeft);
        }
    }
}
