/*
 * Counts a long value from the last point it reached toward a target, over a fixed number of
 * animator steps, and reports the start, each changed value and the end to a CountCallback.
 * setTargetValue stores the target but starts a leg only when none is running. A target changed
 * mid-leg is picked up when that leg ends, which starts another leg from where the first one
 * stopped.
 */
package antivirus.fullscan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class CountAnimator extends AnimatorListenerAdapter
        implements ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public long animStart;
    public long animEnd;
    public long animDelta;
    public long currentValue;
    public long targetValue;

    public int duration = 1000;
    public int steps = 100;

    public CountCallback listener;

    @Override
    public void onAnimationEnd(Animator animation) {
        this.animator = null;
        this.animStart = this.animEnd;
        this.currentValue = this.animEnd;

        // onEnd fires only once the counter has caught up with the latest target; otherwise a
        // fresh leg begins from animEnd.
        if (this.animEnd != this.targetValue) {
            startAnimation();
        } else if (this.listener != null) {
            this.listener.onEnd(this.animEnd);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Maps the animated step onto the leg's range: with animStart 200, target 700 and 100
        // steps, step 50 gives 50*500/100+200 = 450. steps must not be zero.
        long newValue = (((Integer) animation.getAnimatedValue()) * this.animDelta) / this.steps + this.animStart;

        if (this.currentValue != newValue) {
            this.currentValue = newValue;
            if (this.listener != null) {
                this.listener.onProgress(newValue);
            }
        }
    }

    public void setTargetValue(long newTarget) {
        boolean isRunning = this.animator != null && this.animator.isRunning();

        if (this.targetValue != newTarget) {
            this.targetValue = newTarget;
            if (!isRunning) {
                startAnimation();
            }
        }
    }

    public final void startAnimation() {
        this.animEnd = this.targetValue;
        this.animDelta = this.animEnd - this.animStart;

        this.animator = ValueAnimator.ofInt(this.steps);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
        this.animator.setDuration(this.duration);
        this.animator.start();
    }

    public interface CountCallback {

        void onEnd(long value);

        void onProgress(long value);

        void onStart();
    }
}
