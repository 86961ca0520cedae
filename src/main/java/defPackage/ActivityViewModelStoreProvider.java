package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class ActivityViewModelStoreProvider extends uebuebseuebt_2<ViewModelStore>
        implements uebuebhtuebs<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * @return {@code activity.viewModelStore}
     */
    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return viewModelStore;
    }
}
