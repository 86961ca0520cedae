package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.splash.progress.StringDecryptor;

import runtime.internal.support.Lambda;
import runtime.internal.functions.Action;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory>
        implements Action<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ViewModelFactorySupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return defaultViewModelProviderFactory;
    }
}
