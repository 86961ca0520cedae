package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class ActivityViewModelFactoryProvider extends uebuebseuebt_2<ViewModelProvider.Factory>
        implements uebuebhtuebs<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * @return {@code activity.defaultViewModelProviderFactory}
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return defaultViewModelProviderFactory;
    }
}
