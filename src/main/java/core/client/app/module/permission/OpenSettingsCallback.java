/*
 * Function0 that PermissionDialog calls from its settings button; it forwards the captured
 * Activity to PermissionGuide.instance.openSettings and returns Unit.
 */
package core.client.app.module.permission;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Opens the permission settings screen from the guide dialog. */
public final class OpenSettingsCallback extends Lambda implements Function0 {
    public final Activity $activity;

    @Override
    public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public OpenSettingsCallback(Activity activity) {
        super(0);
        this.$activity = activity;
    }

    public final void handle() {
        PermissionGuide.instance.openSettings(this.$activity);
    }
}
