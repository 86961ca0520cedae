/*
 * Stateless singleton function that builds a new AdLoader from AdLoader.factory on each call, used
 * as ProgressPresenter's lazy initialiser.
 */
package app.ui.splash.progress;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ProgressServiceHolder extends Lambda<AdLoader> implements Function0<AdLoader> {
    public static final ProgressServiceHolder INSTANCE = new ProgressServiceHolder();

    public ProgressServiceHolder() {
        super(0);
    }

    @Override
    public final AdLoader invoke() {
        return AdLoader.factory.create();
    }
}
