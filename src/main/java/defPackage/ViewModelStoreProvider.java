package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;

import runtime.jvm.internal.Lambda;
import runtime.jvm.functions.Action;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Action<ViewModelStore> {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore componentActivityViewModelStore = this.activity.getViewModelStore();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return componentActivityViewModelStore;
    }
}
