/*
 * Drives a splash progress bar from 0 to 100 while it waits for an attribution mode, then either
 * finishes at once or loads and shows an ad first. onReady starts the animator and asks StatusApi
 * for the mode through modeListener. The mode reply, the final animator frame and the ad show
 * callback all lead into transition, which reads progressDone, mode and finished to pick its
 * branch. The ad load callbacks record a ProgressState and end the animator early, so the 100
 * frame can act on the load outcome. finish fetches a type from StatusApi, initialises StatusApi
 * with it and runs the constructor's callback.
 */
package app.ui.splash.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.splash.config.BaseSplashView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import appinit.lifecycle.api.AttributionObservable;
import appinit.lifecycle.api.AttributionType;

import app.core.common.config.setting.LongValue;

import app.core.shared.services.ResourceProvider;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import generated.ui.loading.layout.databinding.LoadingBinding;

import app.ads.mediation.network.request.SplashRequest;

/**
 * The mode reply and the animator frames can arrive in either order, so all decisions read the
 * shared atomics below rather than assuming a sequence.
 */
public final class ProgressPresenter implements AdCallback {
    public final Function0<Unit> callback;
    public final ProgressPageBase host;
    public final Lazy applicationContext;
    /**
     * Set when the animator reports 100; it selects which half of transition runs.
     */
    public final AtomicBoolean progressDone;
    /**
     * Set when the mode was displayed before progress completed, so the later done branch does not
     * display it again.
     */
    public final AtomicBoolean finished;
    /**
     * Null until StatusApi reports a mode through modeListener.
     */
    public final AtomicReference<AttributionType> mode;
    public final Function1<AttributionType, Unit> modeListener;
    public final Lazy animationController;
    /**
     * Created in startProgress and cleared in onDestroy; every path that ends it throws
     * IllegalArgumentException when it is null.
     */
    public ValueAnimator animator;
    /**
     * Null until setupCallbacks runs, then StartState, later replaced by ActiveProgressState or
     * IdleState from the load callbacks.
     */
    public final AtomicReference<ProgressState> state;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public ProgressPresenter(ProgressPageBase host, Function0<Unit> callback) {
        this.host = host;
        this.callback = callback;

        final class AppContextProvider extends Lambda<Context> implements Function0<Context> {
            public AppContextProvider() {
                super(0);
            }

            @Override
            public final Context invoke() {
                return ProgressPresenter.access$getHost$p(ProgressPresenter.this).getApplicationContext();
            }
        }

        // The host's application context is fetched only on the first getContext call, not in the
        // constructor.
        this.applicationContext = LazyKt.lazy(new AppContextProvider());
        this.progressDone = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.mode = new AtomicReference<>();

        final class ModeChangeListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                setMode((AttributionType) obj);
                return Unit.INSTANCE;
            }

            /**
             * The mode is stored before transition runs because transition reads it to choose its
             * branch.
             */
            public final void setMode(AttributionType state) {
                ProgressPresenter.access$getMode$p(ProgressPresenter.this).set(state);
                ProgressPresenter.access$transition(ProgressPresenter.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            public ModeChangeListener() {
                super(1);
            }
        }

        this.modeListener = new ModeChangeListener();
        // One AdLoader per presenter, created on first use through ProgressServiceHolder.
        this.animationController = LazyKt.lazy(ProgressServiceHolder.INSTANCE);
        this.state = new AtomicReference<>();
    }

    public static final ValueAnimator access$getAnimator$p(ProgressPresenter $this) {
        return $this.animator;
    }

    public static final AtomicReference access$getMode$p(ProgressPresenter $this) {
        return $this.mode;
    }

    /**
     * Runs on every animator frame: it mirrors the value onto the bar and, at 100, marks progress
     * done and picks the exit from the mode and the ad-load state.
     */
    public static final void onAnimationUpdate(QMUIProgressBar bar, ProgressPresenter state, LoadingBinding binding, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // A missing animated value throws NullPointerException instead of being read as zero.
        if (animatedValue == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            int progress = (Integer) animatedValue;
            bar.setProgress(progress);
            // Frames below 100 only move the bar; ending the animator early from a load callback
            // or an early NATURAL mode also produces this 100 frame.
            if (progress >= 100) {
                state.progressDone.compareAndSet(false, true);
                AttributionType currentMode = state.mode.get();
                // No mode yet: transition's done branch falls back to NATURAL.
                if (currentMode == null) {
                    state.transition(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    switch (currentMode) {
                        case NATURAL: {
                            state.transition(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            break;
                        }

                        case UNNATURAL: {
                            // StartState means the load has not answered, so it is cancelled
                            // before leaving; IdleState means it failed; ActiveProgressState shows
                            // the loaded view and transitions only when the show callback runs.
                            ProgressPresenter.ProgressState currentState = state.state.get();
                            if (Intrinsics.areEqual(currentState, ProgressPresenter.StartState.INSTANCE)) {
                                state.getAnimationController().cancel();
                                state.transition(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            } else if (Intrinsics.areEqual(currentState, ProgressPresenter.IdleState.INSTANCE)) {
                                state.transition(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            } else if (currentState instanceof ActiveProgressState) {
                                RelativeLayout root = binding.getRoot();
                                final class TransitionCallback extends Lambda implements Function0 {
                                    public TransitionCallback() {
                                        super(0);
                                    }

                                    @Override
                                    public Object invoke() {
                                        this.runTransition();
                                        return Unit.INSTANCE;
                                    }

                                    public final void runTransition() {
                                        ProgressPresenter.access$transition(state, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                }

                                state.getAnimationController().show(root, ((ActiveProgressState) currentState).getValue(), new TransitionCallback());
                            } else if (currentState == null) {
                                state.transition(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public static final ProgressPageBase access$getHost$p(ProgressPresenter $this) {
        return $this.host;
    }

    public static final void access$transition(ProgressPresenter $this, String flag) {
        $this.transition(flag);
    }

    /**
     * Starts the ad load; it must follow startProgress, since both callbacks end the animator and
     * throw IllegalArgumentException if it is null.
     */
    public final void setupCallbacks() {
        // StartState is set before loading so a 100 frame arriving before either callback cancels
        // the pending load.
        this.state.set(ProgressPresenter.StartState.INSTANCE);

        final class OnLoadedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                onLoaded((BaseSplashView<SplashRequest>) obj);
                return Unit.INSTANCE;
            }

            public final void onLoaded(BaseSplashView<SplashRequest> payload) {
                // The state is recorded before ending the animator because ending it produces the
                // 100 frame, which reads this state.
                ProgressPresenter.access$getState$p(ProgressPresenter.this).set(new ProgressPresenter.ActiveProgressState(payload));
                ValueAnimator currentAnimator = ProgressPresenter.access$getAnimator$p(ProgressPresenter.this);
                if (currentAnimator == null) {
                    String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    throw new IllegalArgumentException(message.toString());
                } else {
                    currentAnimator.end();
                }
            }

            public OnLoadedCallback() {
                super(1);
            }
        }

        final class OnFailureCallback extends Lambda implements Function0 {
            public OnFailureCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.markIdle();
                return Unit.INSTANCE;
            }

            public final void markIdle() {
                ProgressPresenter.access$getState$p(ProgressPresenter.this).set(ProgressPresenter.IdleState.INSTANCE);
                ValueAnimator currentAnimator = ProgressPresenter.access$getAnimator$p(ProgressPresenter.this);
                if (currentAnimator == null) {
                    String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    throw new IllegalArgumentException(message.toString());
                } else {
                    currentAnimator.end();
                }
            }
        }

        // Whichever callback the loader fires decides the state seen at 100.
        this.getAnimationController().load(new OnLoadedCallback(), new OnFailureCallback());
    }

    public final AdLoader getAnimationController() {
        return (AdLoader) this.animationController.getValue();
    }

    public static final AtomicReference access$getState$p(ProgressPresenter $this) {
        return $this.state;
    }

    /**
     * Called from the mode listener, from the 100 frame and from the ad show callback.
     */
    public final void transition(String flag) {
        boolean done = this.progressDone.get();
        // Progress complete: report the mode unless it was already reported, then finish.
        if (done) {
            AttributionType currentMode = this.mode.get();
            // No mode when progress ends: modeListener is registered and NATURAL is displayed and
            // reported.
            if (currentMode == null) {
                StatusApi api = StatusApi.HOLDER.getProvider();
                api.addListener(this.modeListener);

                StatusApi.HOLDER.getProvider().display(this.getContext(), AttributionType.NATURAL);
                AttributionObservable.instance.notifyAttribution(AttributionType.NATURAL);
                this.finish();
            } else {
                switch (currentMode) {
                    case NATURAL:
                        // finished is true only when the not-done branch already displayed the
                        // mode, so it is skipped here.
                        if (!this.finished.get()) {
                            StatusApi.HOLDER.getProvider().display(this.getContext(), AttributionType.NATURAL);
                            AttributionObservable.instance.notifyAttribution(AttributionType.NATURAL);
                        }

                        this.finish();
                        break;
                    case UNNATURAL:
                        if (!this.finished.get()) {
                            StatusApi.HOLDER.getProvider().display(this.getContext(), AttributionType.UNNATURAL);
                            AttributionObservable.instance.notifyAttribution(AttributionType.UNNATURAL);
                        }
                        this.finish();
                        break;
                }
            }

        } else {
            // Progress still running: with no mode nothing happens and the 100 frame decides
            // later.
            AttributionType currentMode = this.mode.get();
            if (currentMode != null) {
                switch (currentMode) {
                    // Example: NATURAL arrives at 40%; it is reported, finished is set, and end()
                    // jumps to 100, whose frame calls transition again, now taking the done branch
                    // and only calling finish.
                    case NATURAL:
                        StatusApi.HOLDER.getProvider().display(this.getContext(), AttributionType.NATURAL);
                        AttributionObservable.instance.notifyAttribution(AttributionType.NATURAL);
                        this.finished.set(true);
                        ValueAnimator currentAnimator = this.animator;
                        if (currentAnimator == null) {
                            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            throw new IllegalArgumentException(message.toString());
                        } else {
                            currentAnimator.end();
                        }
                        break;
                    // The animator keeps running until a load callback ends it or it reaches 100
                    // on its own.
                    case UNNATURAL:
                        StatusApi.HOLDER.getProvider().display(this.getContext(), AttributionType.UNNATURAL);
                        AttributionObservable.instance.notifyAttribution(AttributionType.UNNATURAL);
                        this.finished.set(true);
                        this.setupCallbacks();
                        break;
                }
            }
        }
    }

    public final void startProgress(final LoadingBinding binding) {
        final QMUIProgressBar progressBar = binding.progressBar;
        progressBar.setVisibility(View.VISIBLE);
        // Replaces any previous animator; the bar's maximum is set to the same 100.
        this.animator = ValueAnimator.ofInt(new int[]{0, 100});

        ValueAnimator progressAnimator = this.animator;
        // The duration is the LongValue resolved through ResourceProvider.
        progressAnimator.setDuration(((LongValue) ResourceProvider.Locator.getInstance().getAll().resolve()).getValue());
        progressBar.setMaxValue(100);
        progressBar.setType(2);
        progressAnimator.addUpdateListener((updated) -> onAnimationUpdate(progressBar, this, binding, updated));
        ValueAnimator startedAnimator = this.animator;

        startedAnimator.start();
        StatusApi statusApi = StatusApi.HOLDER.getProvider();
        // The query is made after the animator exists, so a reply that ends the animator finds it
        // set.
        statusApi.query(this.getContext(), this.modeListener);
    }

    /**
     * Cancels the ad load and the animator and drops the animator reference; a later callback that
     * tries to end it throws IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        StatusApi statusApi = StatusApi.HOLDER.getProvider();
        statusApi.addListener(this.modeListener);
        this.getAnimationController().cancel();

        ValueAnimator currentAnimator = this.animator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        this.animator = null;
    }

    public final Context getContext() {
        return (Context) this.applicationContext.getValue();
    }

    @Override
    public void onReady(LoadingBinding binding) {
        this.startProgress(binding);
    }

    /**
     * Throws IllegalStateException when StatusApi returns no type; otherwise initialises StatusApi
     * with that type and runs the constructor's callback.
     */
    public final void finish() {
        StatusApi statusApi = StatusApi.HOLDER.getProvider();
        AttributionType paramType = statusApi.getParamSetter(this.getContext());
        if (paramType == null) {
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new IllegalStateException(message.toString());
        } else {
            StatusApi.HOLDER.getProvider().init(this.getContext(), paramType);
            this.callback.invoke();
        }
    }


    /**
     * Ad-load outcome read by the 100 frame when the mode is UNNATURAL.
     */
    public interface ProgressState {
    }

    /**
     * Holds the loaded splash view; equality and hash follow that view.
     */
    public static final class ActiveProgressState implements ProgressState {
        public final BaseSplashView<SplashRequest> value;

        public ActiveProgressState(BaseSplashView<SplashRequest> value) {
            this.value = value;
        }

        public final BaseSplashView<SplashRequest> getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ProgressPresenter.ActiveProgressState)) {
                return false;
            } else {
                ProgressPresenter.ActiveProgressState that = (ProgressPresenter.ActiveProgressState) other;
                return Intrinsics.areEqual(this.value, that.value);
            }
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.value + ")";
        }
    }

    /**
     * The ad load reported failure.
     */
    public static final class IdleState implements ProgressState {
        public static final ProgressPresenter.IdleState INSTANCE = new ProgressPresenter.IdleState();
    }

    /**
     * The ad load was requested and has not answered.
     */
    public static final class StartState implements ProgressState {
        public static final ProgressPresenter.StartState INSTANCE = new ProgressPresenter.StartState();
    }
}
