/*
 * Base activity over a view binding of type T; on every start, after the superclass start, it
 * notifies SdkMonitor, then resets the session and releases the SDK through SessionTracker.
 */
package app.feature.cleanup.main;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import analytics.session.core.SessionTracker;

import app.common.core.base.ViewBindingActivity;

import cleaner.core.SdkMonitor;

public abstract class BaseBindingFragment<T extends ViewBinding> extends ViewBindingActivity<T> {
    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        SdkMonitor.notifyStart();
        SessionTracker.resetSession();
        SessionTracker.releaseSdk();
    }
}
