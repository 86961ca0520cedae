/*
 * Adapts Animator.AnimatorListener to four optional Kotlin callbacks, one per lifecycle event.
 * Each listener method passes the animation to its callback, or does nothing when that callback is
 * null. The mask constructor lets callers supply only some callbacks, as AnimatorUtils does to
 * keep only onEnd.
 */
package talroto.tuebr.uebuebhtuebs.animation;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class CallbackAnimatorListener implements Animator.AnimatorListener {

  public final Function1 <Animator, Unit> onStart;
  public final Function1 <Animator, Unit> onCancel;
  public final Function1 <Animator, Unit> onEnd;
  public final Function1 <Animator, Unit> onRepeat;

  /**
   * Arguments come in the order repeat, end, cancel, start, which differs from the field order.
   * The casts narrow the wildcard types without a runtime check.
   */
  public CallbackAnimatorListener(Function1 <? super Animator, Unit> onRepeat, Function1 <? super Animator, Unit> onEnd, Function1 <? super Animator, Unit> onCancel, Function1 <? super Animator, Unit> onStart) {
    this.onRepeat = (Function1 <Animator, Unit>) onRepeat;
    this.onEnd = (Function1 <Animator, Unit>) onEnd;
    this.onCancel = (Function1 <Animator, Unit>) onCancel;
    this.onStart = (Function1 <Animator, Unit>) onStart;
  }

  @Override
  public void onAnimationRepeat(final Animator animation) {
    // Reads the field into a local once, then null-checks it before invoking.
    Function1 <Animator, Unit> callback = onRepeat;
    if (callback == null) {
      return;
    }
    callback.invoke(animation);
  }

  @Override
  public void onAnimationEnd(final Animator animation) {
    Function1 <Animator, Unit> callback = onEnd;
    if (callback == null) {
      return;
    }
    callback.invoke(animation);
  }

  @Override
  public void onAnimationCancel(final Animator animation) {
    Function1 <Animator, Unit> callback = onCancel;
    if (callback == null) {
      return;
    }
    callback.invoke(animation);
  }

  @Override
  public void onAnimationStart(final Animator animation) {
    Function1 <Animator, Unit> callback = onStart;
    if (callback == null) {
      return;
    }
    callback.invoke(animation);
  }

  // Each set bit of the mask replaces the matching callback with null.
  public CallbackAnimatorListener(Function1 onRepeat, Function1 onEnd, Function1 onCancel, Function1 onStart, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 nulls onRepeat, 2 onEnd, 4 onCancel and 8 onStart. For example, 13 leaves only onEnd.
    // The marker argument only sets this signature apart and is not used.
    this((mask & 1) != 0 ? null : onRepeat, (mask & 2) != 0 ? null : onEnd, (mask & 4) != 0 ? null : onCancel,
        (mask & 8) != 0 ? null : onStart);
  }
}
