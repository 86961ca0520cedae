package hotfix;

import app.context.analytics.AnalyticsCore;

/**
 * The platform callback of the patch code, bound to the holder of the installed app.
 */
public class PatchStateListener implements AnalyticsCore.Callback {

    public final TinkerAppHolder holder;

    public PatchStateListener(TinkerAppHolder holder) {
        this.holder = holder;
    }
}
