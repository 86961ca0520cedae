/*
 * Zero-argument callback holding a ConfigManager and the result activity. Invoking it clears the
 * manager's cache, then finishes the activity, and returns Unit. The activity's onActivityResult
 * runs the same clear-then-finish pair when its app-op check passes.
 */
package trade.battery.matrices.batterysave.ui;

import app.core.common.manager.ConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportAndRewardCallback extends Lambda implements Function0 {
    public final ConfigManager configManager;
    public final SaveBatterResultActivity activity;

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        configManager.clearCache();
        activity.finish();
    }

    public ReportAndRewardCallback(
            ConfigManager configManager,
            SaveBatterResultActivity activity) {
        super(0);
        this.configManager = configManager;
        this.activity = activity;
    }
}
