/*
 * Declares two callbacks, one receiving a loading binding and one signalling destruction.
 */
package app.ui.splash.progress;

import generated.ui.loading.layout.databinding.LoadingBinding;

public interface AdCallback {
    void onDestroy();

    void onReady(LoadingBinding payload);
}
