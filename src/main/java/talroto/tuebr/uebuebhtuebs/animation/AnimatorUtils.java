/*
 * Runs a float ValueAnimator with optional callbacks. animate copies the given values and builds
 * the animator from them. It forwards each frame's value to onUpdate through dispatchAnimatedValue
 * and wires onEnd through a CallbackAnimatorListener. It then hands the animator to beforeStart
 * and starts it. animate$default fills in defaults chosen by a bit mask before it delegates to
 * animate.
 */
package talroto.tuebr.uebuebhtuebs.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class AnimatorUtils {

  /**
   * Shared instance that callers such as BounceAnimator pass to animate$default.
   */
  public static final AnimatorUtils instance = new AnimatorUtils();

  /**
   * Returns at once when there is no callback. The Float cast holds because animate builds the
   * animator with ofFloat.
   */
  public static final void dispatchAnimatedValue(Function1 onUpdate, ValueAnimator valueAnimator) {
    if (onUpdate == null) {
      return;
    }
    Object animatedValue = valueAnimator.getAnimatedValue();
    // A null animated value raises NullPointerException instead of reaching the callback.
    if (animatedValue == null) {
      throw new NullPointerException(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    }
    onUpdate.invoke((Float) animatedValue);
  }

  // Each set bit of the mask replaces the matching argument with its default value.
  public static void animate$default(
      AnimatorUtils animatorUtils,
      long duration,
      Interpolator interpolator,
      Function1 beforeStart,
      Function1 onEnd,
      Function1 onUpdate,
      float [] values,
      int mask,
      Object obj) {
    // Bit 1 sets a 700 ms duration, and bits 2, 4, 8 and 16 null the interpolator, beforeStart,
    // onEnd and onUpdate. For example, mask 2 keeps the duration and all callbacks and drops only
    // the interpolator.
    if ((mask & 1) != 0) {
      duration = 700;
    }
    animatorUtils.animate(
        duration, (mask & 2) != 0 ? null : interpolator, (mask & 4) != 0 ? null : beforeStart, (mask & 8) != 0 ? null : onEnd, (mask & 16) != 0 ? null : onUpdate, values);
  }

  public final void animate(
      long duration,
      final Interpolator animationInterpolator,
      final Function1 <? super ValueAnimator, Unit> beforeStart,
      final Function1 <? super ValueAnimator, Unit> onEnd,
      final Function1 <? super Float, Unit> onUpdate,
      float ... values) {
    // The animator works on this copy, so later writes to the caller's array do not change it.
    final float [] valuesList = Arrays.copyOf(values, values.length);
    final ValueAnimator animator = ValueAnimator.ofFloat(valuesList)
        .setDuration(duration);
    animator.setInterpolator(animationInterpolator);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        dispatchAnimatedValue(onUpdate, valueAnimator);
      }
    });
    // Mask 13 (1+4+8) nulls onRepeat, onCancel and onStart, so only the end event is forwarded.
    // onEnd receives the ValueAnimator itself rather than the listener's Animator argument.
    animator.addListener(new CallbackAnimatorListener(null, new Function1<Animator, Unit>() {
      @Override
      public final Unit invoke(final Animator it) {
        if (onEnd != null) {
          onEnd.invoke(animator);
        }
        return Unit.INSTANCE;
      }
    }, null, null, 13, null));
    // beforeStart runs before start so it can register the animator before any update or end
    // callback fires.
    if (beforeStart != null) {
      beforeStart.invoke(animator);
    }
    animator.start();
  }
}
