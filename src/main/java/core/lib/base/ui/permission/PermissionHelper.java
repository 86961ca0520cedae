/*
 * Requests one runtime permission through PermissionManager, choosing which permission to ask for
 * by whether DensityUtils reports it is enabled, and reacts when the result arrives. Both request
 * methods build a one-item list and wrap the outcome in a PermissionCallbackChain. In that
 * callback they ignore the allGranted flag and run a fresh hasPermissions check against the
 * application context. requestPermissionWithFallback then runs onGranted or onDenied, while
 * requestPermission runs onGranted or shows a toast on the given activity. Callers reach both
 * through the shared instance.
 */
package core.lib.base.ui.permission;

import android.app.Activity;

import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;

import app.platform.system.device.PermissionCallbackChain;
import app.platform.system.device.PermissionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionHelper {

    /**
     * Requester holds no state, so this one instance serves every caller.
     */
    public static final Requester instance = new Requester(null);
    
    public static final class Requester {
        
        public Requester() {
            
        }

        public Requester(DefaultConstructorMarker marker) {
            this();
        }

        public final void requestPermissionWithFallback(final Activity activity, final Function0<Unit> onGranted, final Function0<Unit> onDenied) {
            ArrayList arrayList = new ArrayList();
            // Exactly one permission name is added, and which one is decided by DensityUtils at
            // call time.
            if (DensityUtils.INSTANCE.isEnabled()) {
                arrayList.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                arrayList.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            PermissionCallbackChain permissionCallbackChain = new PermissionCallbackChain() {
                @Override
                public void onResult(boolean allGranted, String... permissions) {
                    // The base onResult still runs first and receives a copy of the permission
                    // array.
                    super.onResult(allGranted, Arrays.copyOf(permissions, permissions.length));
                    boolean hasPermission = false;
                    // The decision rests on hasPermissions rather than on allGranted, so it
                    // reflects the permission state at the moment the callback runs.
                    if (PermissionManager.hasPermissions(AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        hasPermission = true;
                    }
                    // Either callback may be null, in which case that outcome does nothing.
                    if (hasPermission) {
                        Function0<Unit> action = onGranted;
                        if (action != null) {
                            action.invoke();
                            return;
                        }
                        return;
                    }
                    Function0<Unit> action = onDenied;
                    if (action != null) {
                        action.invoke();
                    }
                }
            };
            // Turns the list into a String array for the varargs requestPermissions call.
            Object[] array = arrayList.toArray(new String[0]);
            if (array != null) {
                String[] permissions = (String[]) array;
                PermissionManager.requestPermissions(activity, permissionCallbackChain, Arrays.copyOf(permissions, permissions.length));
                return;
            }
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public final void requestPermission(final Activity activity, final Function0<Unit> onGranted) {
            ArrayList arrayList = new ArrayList();
            // The same choice of permission as in requestPermissionWithFallback.
            if (DensityUtils.INSTANCE.isEnabled()) {
                arrayList.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                arrayList.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            PermissionCallbackChain permissionCallbackChain = new PermissionCallbackChain() {
                @Override
                public void onResult(boolean allGranted, String... permissions) {
                    super.onResult(allGranted, Arrays.copyOf(permissions, permissions.length));
                    // Here too the granted state is checked again instead of relying on
                    // allGranted.
                    if (PermissionManager.hasPermissions(AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        Function0<Unit> action = onGranted;
                        if (action != null) {
                            action.invoke();
                        }
                        return;
                    }
                    // On refusal no callback runs; the user only sees a toast on the passed
                    // activity.
                    ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
                }
            };
            Object[] array = arrayList.toArray(new String[0]);
            if (array != null) {
                String[] permissions = (String[]) array;
                PermissionManager.requestPermissions(activity, permissionCallbackChain, Arrays.copyOf(permissions, permissions.length));
                return;
            }
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
