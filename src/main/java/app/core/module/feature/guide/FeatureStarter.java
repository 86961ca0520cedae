package app.core.module.feature.guide;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts a feature's guide for {@code FeatureGate.initFeatures}. Which feature it guides is not
 * known: its only caller, a tile of the paid home hub, is named by a hidden string, and the tree
 * holds no guide page of that name, so starting opens nothing.
 */
public final class FeatureStarter {
    public final AppCompatActivity activity;
    public final boolean fromHome;

    public FeatureStarter(AppCompatActivity activity, boolean fromHome) {
        this.activity = activity;
        this.fromHome = fromHome;
    }

    public final void start() {
    }
}
