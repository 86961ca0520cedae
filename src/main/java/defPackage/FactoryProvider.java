package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.splash.progress.StringDecryptor;

import runtime.jvm.internal.Lambda;
import runtime.jvm.functions.Action;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Action<ViewModelProvider.Factory> {


    public final ComponentActivity activity;

    public FactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory componentViewModelProvider = this.activity.getDefaultViewModelProviderFactory();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return componentViewModelProvider;
    }
}
