package app.shared.core.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.common.core.base.ViewBindingActivity;

/** A screen shown through its view binding: once the binding is the content, {@link #onBound} sets it up. */
public abstract class BaseBindingActivity<T extends ViewBinding> extends ViewBindingActivity<T> {

    public abstract void onBound(T binding, Bundle savedState);

    @Override
    public final void initView(T binding, Bundle savedInstanceState) {
        onBound(binding, savedInstanceState);
    }
}
