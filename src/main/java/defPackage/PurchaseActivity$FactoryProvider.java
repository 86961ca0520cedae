/*
 * Hands ViewModelLazy the captured activity's default ViewModelProvider.Factory. The factory is
 * read each time invoke runs.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseActivity$FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
        return factory;
    }

    /**
     * Keeps the activity so the factory is only fetched when the lazy view model is first
     * resolved, not while the activity's fields are still being set up.
     */
    public PurchaseActivity$FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;

}
