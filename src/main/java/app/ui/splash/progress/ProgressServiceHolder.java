package app.ui.splash.progress;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ProgressServiceHolder extends Lambda<AnimationController> implements Function0<AnimationController> {
    public static final ProgressServiceHolder INSTANCE = new ProgressServiceHolder();

    public ProgressServiceHolder() {
        super(0);
    }

    @Override
    public final AnimationController invoke() {
        return AnimationController.Companion.getInstance();
    }
}
