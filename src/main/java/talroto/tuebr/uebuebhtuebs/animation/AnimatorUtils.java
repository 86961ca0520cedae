package talroto.tuebr.uebuebhtuebs.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class AnimatorUtils {

  public static final AnimatorUtils instance = new AnimatorUtils();

  public static final void dispatchAnimatedValue(Function1 function1, ValueAnimator valueAnimator) {
    if (function1 == null) {
      return;
    }
    Object animatedValue = valueAnimator.getAnimatedValue();
    if (animatedValue == null) {
      throw new NullPointerException(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    }
    function1.invoke((Float) animatedValue);
  }

  // Each set bit of the mask replaces the matching argument with its default value.
  public static void animate$default(
      AnimatorUtils animatorUtils,
      long j,
      Interpolator interpolator,
      Function1 function1,
      Function1 function12,
      Function1 function13,
      float [] fArr,
      int i,
      Object obj) {
    if ((i & 1) != 0) {
      j = 700;
    }
    animatorUtils.animate(
        j, (i & 2) != 0 ? null : interpolator, (i & 4) != 0 ? null : function1, (i & 8) != 0 ? null : function12, (i & 16) != 0 ? null : function13, fArr);
  }

  public final void animate(
      long j,
      final Interpolator animationInterpolator,
      final Function1 <? super ValueAnimator, Unit> function1,
      final Function1 <? super ValueAnimator, Unit> function12,
      final Function1 <? super Float, Unit> function13,
      float ... values) {
    final float [] valuesList = Arrays.copyOf(values, values.length);
    final ValueAnimator value = ValueAnimator.ofFloat(valuesList)
        .setDuration(j);
    value.setInterpolator(animationInterpolator);
    value.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        dispatchAnimatedValue(function13, valueAnimator);
      }
    });
    value.addListener(new CallbackAnimatorListener(null, new Function1<Animator, Unit>() {
      @Override
      public final Unit invoke(final Animator it) {
        if (function12 != null) {
          function12.invoke(value);
        }
        return Unit.INSTANCE;
      }
    }, null, null, 13, null));
    if (function1 != null) {
      function1.invoke(value);
    }
    value.start();
  }
}
