package app.shared.core.base.dialog;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import core.lib.base.ui.permission.PermissionActivity2;
import core.lib.base.ui.permission.PermissionCallback;

/**
 * A permission prompt screen: started through {@link PermissionActivity2#COMPANION} with the flow's
 * callback and its action; its second button turns the request down.
 */
public abstract class BaseActionActivity<T extends ViewBinding> extends PermissionActivity2<T> {

    public abstract void onBound(T binding, Bundle savedState);

    @Override
    public final void initView(T binding, Bundle savedInstanceState) {
        onBound(binding, savedInstanceState);
    }

    /** The prompt was dismissed: the flow hears of a denial; the screen finishes itself. */
    public final void invokeRetryAction() {
        PermissionCallback callback = PermissionActivity2.callbackRef.get();
        if (callback != null) {
            callback.onDenied();
        }
    }
}
