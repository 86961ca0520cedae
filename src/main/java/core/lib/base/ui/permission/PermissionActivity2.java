/*
 * Base activity that runs one permission step and reports the result through a PermissionCallback.
 * Companion.start stores the callback and an optional activity action in static fields before
 * launching the subclass, so every instance acts on the values from the most recent start call.
 * When a settings screen returns with request code 11 or 32, onActivityResult reads the grant
 * state from AppOpsPermission, records the outcome and calls onGranted or onDenied before
 * finishing.
 */
package core.lib.base.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

import app.common.core.base.ViewBindingActivity;

import java.util.concurrent.atomic.AtomicReference;

public abstract class PermissionActivity2<T extends ViewBinding> extends ViewBindingActivity<T> {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Holds the callback from the latest start call; this class does not reset it.
     */
    public static final AtomicReference<PermissionCallback> callbackRef = new AtomicReference<>();
    public static Function1<? super Activity, Unit> activityAction;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, Class<? extends PermissionActivity2<?>> cls, PermissionCallback permissionCallback, Function1<? super Activity, Unit> activityAction) {
            PermissionActivity2.getCallbackRef().set(permissionCallback);
            PermissionActivity2.setActivityAction(activityAction);
            Intent intent = new Intent(context, cls);
            // A context that is not an Activity has no task to join, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK there.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final AtomicReference getCallbackRef() {
        return callbackRef;
    }

    public static final void setActivityAction(Function1 activityAction) {
        PermissionActivity2.activityAction = activityAction;
    }

    /**
     * The callback is optional; with none set the activity still finishes.
     */
    public final void grantAndFinish() {
        PermissionCallback permissionCallback = callbackRef.get();
        if (permissionCallback != null) {
            permissionCallback.onGranted();
        }
        finish();
    }

    public final void denyAndFinish() {
        PermissionCallback permissionCallback = callbackRef.get();
        if (permissionCallback != null) {
            permissionCallback.onDenied();
        }
        finish();
    }

    /**
     * Runs the stored action with this activity as its argument and then finishes, whether or not
     * an action was set.
     */
    public final void invokeActivityAction() {
        Function1 action = activityAction;
        if (action != null) {
            action.invoke(this);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the grant state is read from AppOpsPermission for both
        // request codes.
        boolean result = AppOpsPermission.instance.isAppOpAllowed(this);
        // Codes 32 and 11 store the outcome through different calls: 32 through
        // AppOpsPermission.openSettingsForResult, 11 through RequestRecorder.recordResult, with 2
        // for granted and 1 for denied; any other code is ignored.
        if (requestCode == 11 || requestCode == 32) {
            if (result) {
                // On grant the callback fires before the outcome is recorded; on denial the
                // outcome is recorded first.
                grantAndFinish();
                if (requestCode == 32) {
                    AppOpsPermission.instance.openSettingsForResult(2);
                } else {
                    RequestRecorder.INSTANCE.recordResult(2);
                }
            } else {
                if (requestCode == 32) {
                    AppOpsPermission.instance.openSettingsForResult(1);
                } else {
                    RequestRecorder.INSTANCE.recordResult(1);
                }
                denyAndFinish();
            }
        }
    }
}
