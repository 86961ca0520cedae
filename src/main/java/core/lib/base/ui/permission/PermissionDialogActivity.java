/*
 * Base for a permission activity shown as a centered floating window that reports the outcome
 * through a PermissionCallback. Companion.start stores the callback, an activity action and a
 * retry action in static fields and then launches the subclass; onDestroy clears all three, so
 * start has to be called again before each launch. On return from a settings screen with code 32
 * or 11, the grant state is read from AppOpsPermission or RequestRecorder respectively, the
 * outcome is recorded, and the callback is notified before the activity finishes with its exit
 * transition.
 */
package core.lib.base.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.common.core.base.ViewBindingActivity;

import java.util.concurrent.atomic.AtomicReference;

public abstract class PermissionDialogActivity<T extends ViewBinding> extends ViewBindingActivity<T> {
    public static final Companion COMPANION = new Companion(null);
    public static final AtomicReference<PermissionCallback> callbackRef;
    public static Function1<? super Activity, Unit> activityAction;
    /**
     * Called with no arguments by invokeRetryAction, which leaves the activity open.
     */
    public static Function0<Unit> retryAction;

    static {
        // main-thread handler is created but not kept
        new Handler(Looper.getMainLooper());
        callbackRef = new AtomicReference<>();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, Class<? extends PermissionDialogActivity<?>> cls, PermissionCallback permissionCallback, Function1<? super Activity, Unit> activityAction, Function0<Unit> retryAction) {
            PermissionDialogActivity.getCallbackRef().set(permissionCallback);
            PermissionDialogActivity.setActivityAction(activityAction);
            PermissionDialogActivity.setRetryAction(retryAction);
            Intent intent = new Intent(context, cls);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final AtomicReference getCallbackRef() {
        return callbackRef;
    }

    public static final void setRetryAction(Function0 retryAction) {
        PermissionDialogActivity.retryAction = retryAction;
    }

    public static final void setActivityAction(Function1 activityAction) {
        PermissionDialogActivity.activityAction = activityAction;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 36 dp at density
     * 2.75 gives 99.0 + 0.5 = 99.5, truncated to 99.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Reads from Resources.getSystem rather than from this activity's resources.
     */
    public final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public final void grantAndFinish() {
        PermissionCallback permissionCallback = callbackRef.get();
        if (permissionCallback != null) {
            permissionCallback.onGranted();
        }
        // finishAfterTransition lets an exit transition play before the activity closes; on
        // releases without that support it falls back to finish.
        ActivityCompat.finishAfterTransition(this);
    }

    public final void denyAndFinish() {
        PermissionCallback permissionCallback = callbackRef.get();
        if (permissionCallback != null) {
            permissionCallback.onDenied();
        }
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Unlike PermissionActivity2, running the action does not finish this activity, so the
     * subclass decides when to close.
     */
    public final void invokeActivityAction() {
        Function1 action = activityAction;
        if (action != null) {
            action.invoke(this);
        }
    }

    public final void invokeRetryAction() {
        Function0<Unit> action = retryAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean hasPermission;
        // Code 32 reads AppOpsPermission and every other code reads RequestRecorder, though only
        // codes 11 and 32 act on the result.
        if (requestCode == 32) {
            hasPermission = AppOpsPermission.instance.isAppOpAllowed(this);
        } else {
            hasPermission = RequestRecorder.INSTANCE.isAppOpAllowed(this);
        }
        if (requestCode == 11 || requestCode == 32) {
            if (hasPermission) {
                // In both branches the outcome is recorded before the callback runs, with 2 for
                // granted and 1 for denied.
                if (requestCode == 32) {
                    AppOpsPermission.instance.openSettingsForResult(2);
                } else {
                    RequestRecorder.INSTANCE.recordResult(2);
                }
                grantAndFinish();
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    /**
     * Subclasses override this to change the total horizontal margin; with the window centered, 36
     * dp leaves about 18 dp on each side.
     */
    public float getDialogWidthDp() {
        return 36.0f;
    }

    public final void setupWindow() {
        // centered, screen width minus the margin, not touch-modal
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 17 is Gravity.CENTER.
        params.gravity = 17;
        params.width = getScreenWidth() - dpToPx(this, getDialogWidthDp());
        getWindow().setLayout(-1, -2);
        getWindow().setAttributes(params);
        getWindow().setFlags(32, 32);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics drops the references to the caller's callback and lambdas once this
        // activity is gone; a later grant or deny from another instance then finds nothing to call
        // until start runs again.
        callbackRef.set(null);
        activityAction = null;
        retryAction = null;
    }
}
