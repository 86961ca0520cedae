/*
 * Plays a looping scale bounce on a View, tracked per view in a concurrent map. startBounce
 * ignores views that already have an entry. Its beforeStart callback stores the animator in the
 * map, and each frame's value is applied to both scale axes. After each end, the same animator
 * restarts after 300 ms for as long as the view is still in the map. cancelBounce removes the
 * entry, so the loop stops at a later end.
 */
package talroto.tuebr.uebuebhtuebs.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import trade.cleanup.matrices.base.util.HandlerUtilsKt;

public final class BounceAnimator {

  /**
   * A view's presence in this map is what keeps its bounce restarting.
   */
  public static final ConcurrentHashMap <View, Animator> runningAnimators = new ConcurrentHashMap<>();

  public static final ConcurrentHashMap getRunningAnimators() {
    return runningAnimators;
  }

  public static void startBounce$default(View view, long duration, float[] scales, int mask, Object obj) {
    // Bit 1 sets a 400 ms duration. Bit 2 uses a ten-step curve that dips to 0.9, peaks at 1.11
    // and settles back at 1.0.
    startBounce(view, (mask & 1) != 0 ? 400L : duration,
        (mask & 2) != 0 ? new float[] {1.0F, 0.95F, 0.9F, 0.95F, 1.0F, 1.1F, 1.11F, 1.1F, 1.05F, 1.0F} : scales);
  }

  public static final void startBounce(final View view, long duration, final float[] scales) {
    if (runningAnimators.get(view) != null) {
      return;
    }
    // Mask 2 drops only the interpolator, so the duration and all three callbacks are passed
    // through.
    AnimatorUtils.animate$default(AnimatorUtils.instance, duration, null, new Function1<ValueAnimator, Unit>() {
      @Override
      public final Unit invoke(final ValueAnimator it) {
        runningAnimators.put(view, it);
        return Unit.INSTANCE;
      }
    }, new Function1<ValueAnimator, Unit>() {
      @Override
      public final Unit invoke(final ValueAnimator it) {
        // No entry means the bounce was cancelled, so the animator is not restarted.
        if (runningAnimators.get(view) == null) {
          return Unit.INSTANCE;
        }
        // Replay the bounce after a short pause while the view is still registered.
        HandlerUtilsKt.postDelayed(300L, new Function0<Unit>() {
          @Override
          public final Unit invoke() {
            it.start();
            return Unit.INSTANCE;
          }
        });
        return Unit.INSTANCE;
      }
    }, new Function1( ) {
      @Override
      public final Object invoke(Object obj) {
        // Unboxes the Number and applies it as the scale.
        return invoke(((Number)obj).floatValue());
      }

      public final Unit invoke(float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
        return Unit.INSTANCE;
      }
    }, Arrays.copyOf(scales, scales.length), 2, null);
  }

  /**
   * Removing the entry does not cancel the running animator, which finishes its pass. A restart
   * already posted for the 300 ms pause still runs once, and the next end then stops the loop.
   */
  public static final void cancelBounce(View view) {
    if (!runningAnimators.containsKey(view)) {
      return;
    }
    runningAnimators.remove(view);
  }
}
