/*
 * Supplies a ViewModel factory by returning the wrapped activity's default factory on each call;
 * VipPurchaseActivity passes one of these to its ViewModelLazy.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryHolder extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryHolder(ComponentActivity componentActivity) {
        // The 0 given to Lambda is the arity, matching the no-argument invoke of Function0.
        super(0);
        this.activity = componentActivity;
    }
}
