/*
 * Drives the splash progress bar and settles which attribution type to display before finishing.
 * showProgress starts a 0 to 100 animation and then asks the status provider for the type through
 * modeListener. Both that listener and the animator's final frame call dispatch, which coordinates
 * through three shared atomics: progressDone, cancelRequested and mode. A type that arrives early
 * is displayed at once, and the animation is ended. A type still unknown at 100 falls back to
 * NATURAL. completeLoad then initialises the provider and runs onComplete.
 */
package app.ui.splash.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import appinit.lifecycle.api.AttributionObservable;
import appinit.lifecycle.api.AttributionType;
import app.ui.splash.progress.StatusApi;
import app.core.common.config.setting.LongValue;
import app.core.shared.services.ResourceProvider;

import generated.ui.loading.layout.databinding.LoadingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the loading progress animation and finishes once the attribution type is known.
 */
public final class ProgressPresenter2 implements AdCallback {
  /**
   * Runs at the end of completeLoad, after the provider has been initialised with the stored type.
   */
  public final Function0<Unit> onComplete;
  public final ProgressPageBase page;
  /**
   * Resolved on the first getContext call. It holds the page's application context, not the
   * activity itself.
   */
  public final Lazy contextLazy;

  static {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }

  public ProgressPresenter2(final ProgressPageBase page, final Function0<Unit> onComplete) {
    this.page = page;
    this.onComplete = onComplete;
    this.contextLazy = LazyKt.lazy(new Function0<Context>() {
      @Override
      public final Context invoke() {
        return page.getApplicationContext();
      }
    });
    this.progressDone = new AtomicBoolean(false);
    this.cancelRequested = new AtomicBoolean(false);
    this.mode = new AtomicReference<>();
    this.modeListener = new Function1<AttributionType, Unit>() {
      @Override
      public final Unit invoke(final AttributionType type) {
        mode.set(type);
        dispatch(StringDecryptor.decrypt(new byte[]{ 18, -106, 78, -23, -19, -56, -80, -90, -80, -103, 95, -34, -68, -110, 59, -85, 119, 80, -100, -43, 121, 119, -105, -36, -72, -125, 100, -40, -47, -106, 52, -71, -103, 102, -23, -29, -49, -102, -43, -69, -60, 82, 2, 124, -38 }, new byte[]{ 57, 1, 49, -59, 19, 72, 21, 25, 29, 0, 28, -98, 76, 47, 71, 52, -69, -17 }));
        return Unit.INSTANCE;
      }
    };
  }

  /**
   * Becomes true when the animated value reaches 100. That happens either on the natural last
   * frame or when end() jumps the animation to its end value.
   */
  public final AtomicBoolean progressDone;

  /**
   * Becomes true once dispatch has shown a type before the animation finished. It tells the later
   * completion pass not to display and notify a second time.
   */
  public final AtomicBoolean cancelRequested;

  /**
   * Stays null until showProgress runs, and is set back to null in onDestroy.
   */
  public ValueAnimator animator;

  /**
   * Stays null until the provider reports a type through modeListener.
   */
  public final AtomicReference<AttributionType> mode;

  /**
   * Stores the reported type before calling dispatch, so dispatch reads the new value. dispatch
   * ignores its string argument.
   */
  public final Function1<AttributionType, Unit> modeListener;

  /**
   * Returns the cached application context.
   */
  public final Context getContext() {
    return (Context) contextLazy.getValue();
  }

  @Override
  public void onReady(final LoadingBinding binding) {
    showProgress(binding);
  }

  public final void showProgress(final LoadingBinding binding) {
    QMUIProgressBar progressBar = binding.progressBar;
    progressBar.setVisibility(View.VISIBLE);
    // The range 0 to 100 matches setMaxValue(100), so each animated value can be used directly as
    // the bar's progress.
    ValueAnimator animator = ValueAnimator.ofInt(0, 100);
    this.animator = animator;
    // The animation length comes from a configured LongValue, which ValueAnimator reads in
    // milliseconds.
    animator.setDuration(((LongValue) ResourceProvider.Locator.getInstance().getAll().resolve()).getValue());
    progressBar.setMaxValue(100);
    progressBar.setType(2);
    animator.addUpdateListener(animation -> {
      Integer value = (Integer) animation.getAnimatedValue();
      if (value == null) throw new NullPointerException(StringDecryptor.decrypt(new byte[]{ -127, -2, 2, -92, 38, -72, -31, 97, -6, -38, -103 }, new byte[]{ -60, -19 }));
      int progress = value.intValue();
      progressBar.setProgress(progress);
      // The value can reach 100 through end() as well as by running its course, so the early path
      // in dispatch also arrives here.
      if (progress >= 100) {
        progressDone.compareAndSet(false, true);
        dispatch(StringDecryptor.decrypt(new byte[]{ -110, -66, -20, 55, -87, 44, -58, 50, 121, -114, -128, 50, 107, -87, -49, -109, -66, -99, -99, 82, -88 }, new byte[]{ -27, 90 }));
      }
    });
    // The animator is started and stored before the query. A fast reply therefore finds it
    // non-null when dispatch calls end() on it.
    animator.start();
    StatusApi.HOLDER.getProvider().query(getContext(), modeListener);
  }

  @Override
  public void onDestroy() {
    StatusApi.HOLDER.getProvider().addListener(modeListener);
    // cancel() does not deliver a final update at 100, so after this the animator no longer
    // reaches dispatch.
    if (animator != null) animator.cancel();
    animator = null;
  }

  /**
   * Applies the attribution type once the animation has finished; if the type arrives first,
   * it is applied right away and the animation is ended early.
   */
  public final void dispatch(final String state) {
    if (progressDone.get()) {
      AttributionType chosen = mode.get();
      // The provider has not answered by the time the bar is full, so NATURAL is used as the
      // default.
      if (chosen == null) {
        StatusApi.HOLDER.getProvider().addListener(modeListener);
        StatusApi.HOLDER.getProvider().display(getContext(), AttributionType.NATURAL);
        AttributionObservable.instance.notifyAttribution(AttributionType.NATURAL);
        completeLoad();
      } else {
        if (chosen == AttributionType.NATURAL) {
          // Suppose UNNATURAL arrives at progress 40. The else branch displays it, sets
          // cancelRequested and ends the animator. The resulting update at 100 comes back here,
          // skips a second display and completes once.
          if (!cancelRequested.get()) {
            StatusApi.HOLDER.getProvider().display(getContext(), AttributionType.NATURAL);
            AttributionObservable.instance.notifyAttribution(AttributionType.NATURAL);
          }
          completeLoad();
          return;
        }
        // If chosen is neither NATURAL nor UNNATURAL, no branch runs and completeLoad is not
        // called.
        if (chosen == AttributionType.UNNATURAL) {
          if (!cancelRequested.get()) {
            StatusApi.HOLDER.getProvider().display(getContext(), AttributionType.UNNATURAL);
            AttributionObservable.instance.notifyAttribution(AttributionType.UNNATURAL);
          }
          completeLoad();
        }
      }
    } else {
      AttributionType chosen = mode.get();
      // A null type here needs no action, because the animator will call dispatch again at 100.
      if (chosen != null) {
        if (chosen == AttributionType.NATURAL) {
          StatusApi.HOLDER.getProvider().display(getContext(), AttributionType.NATURAL);
          AttributionObservable.instance.notifyAttribution(AttributionType.NATURAL);
          // The flag is set before end(), because end() re-enters dispatch synchronously through
          // the update listener, and that pass must already see it.
          cancelRequested.set(true);
          ValueAnimator animator = this.animator;
          if (animator == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{ -111, -63, 125, -77, 27 }, new byte[]{ 94, 31 }));
          animator.end();
        } else if (chosen == AttributionType.UNNATURAL) {
          StatusApi.HOLDER.getProvider().display(getContext(), AttributionType.UNNATURAL);
          AttributionObservable.instance.notifyAttribution(AttributionType.UNNATURAL);
          cancelRequested.set(true);
          ValueAnimator animator = this.animator;
          if (animator == null) throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{ 62, -35, -57, 5, 13, -72, -67, 96, 28, 96, -110 }, new byte[]{ 76, -29 }));
          animator.end();
        }
      }
    }
  }

  /**
   * Initialises the registry with the stored attribution type and invokes the completion callback.
   */
  public final void completeLoad() {
    // Reads the stored type back from the provider. A null result throws IllegalStateException, so
    // neither init nor onComplete runs.
    AttributionType mode = StatusApi.HOLDER.getProvider().getParamSetter(getContext());
    if (mode == null) throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{ 33, 121, -11, 68, -44, -71, -7, 73, 29, -96, 57, -50, -33, -27, 62, 110, -8, 33, -62, 37, -85, 118, -11, 94, -49, -41, 10, -125, -40, -100, -31, -36, 86, -95 }, new byte[]{ -49, -31 }).toString());
    StatusApi.HOLDER.getProvider().init(getContext(), mode);
    onComplete.invoke();
  }
}
