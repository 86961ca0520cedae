/*
 * Wraps a PermissionSettingThreeActivity in a no-argument Kotlin function so a dialog can close
 * it; invoking it calls finish on the stored activity and returns Unit.
 */
package trade.battery.matrices.batterysave.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FinishAction extends Lambda implements Function0 {
    public final PermissionSettingThreeActivity activity;

    public FinishAction(final PermissionSettingThreeActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void finishActivity() {
        this.activity.finish();
    }
    
    @Override
    public Object invoke() {
        this.finishActivity();
        return Unit.INSTANCE;
    }
}
