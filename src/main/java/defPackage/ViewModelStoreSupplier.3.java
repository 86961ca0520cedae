package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;

import runtime.internal.support.Lambda;
import runtime.internal.functions.Action;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore>
        implements Action<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return viewModelStore;
    }
}
