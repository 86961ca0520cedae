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

  public CallbackAnimatorListener(Function1 <? super Animator, Unit> function1, Function1 <? super Animator, Unit> function12, Function1 <? super Animator, Unit> function13, Function1 <? super Animator, Unit> function14) {
    this.onRepeat = (Function1 <Animator, Unit>) function1;
    this.onEnd = (Function1 <Animator, Unit>) function12;
    this.onCancel = (Function1 <Animator, Unit>) function13;
    this.onStart = (Function1 <Animator, Unit>) function14;
  }

  @Override
  public void onAnimationRepeat(final Animator animation) {
    Function1 <Animator, Unit> function1 = onRepeat;
    if (function1 == null) {
      return;
    }
    function1.invoke(animation);
  }

  @Override
  public void onAnimationEnd(final Animator animation) {
    Function1 <Animator, Unit> function1 = onEnd;
    if (function1 == null) {
      return;
    }
    function1.invoke(animation);
  }

  @Override
  public void onAnimationCancel(final Animator animation) {
    Function1 <Animator, Unit> function1 = onCancel;
    if (function1 == null) {
      return;
    }
    function1.invoke(animation);
  }

  @Override
  public void onAnimationStart(final Animator animation) {
    Function1 <Animator, Unit> function1 = onStart;
    if (function1 == null) {
      return;
    }
    function1.invoke(animation);
  }

  // Each set bit of the mask replaces the matching callback with null.
  public CallbackAnimatorListener(Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this((i & 1) != 0 ? null : function1, (i & 2) != 0 ? null : function12, (i & 4) != 0 ? null : function13,
        (i & 8) != 0 ? null : function14);
  }
}
