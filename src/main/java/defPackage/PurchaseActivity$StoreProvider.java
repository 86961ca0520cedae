/*
 * Hands ViewModelLazy the captured activity's ViewModelStore, so GoodsViewModel is scoped to that
 * activity and kept as long as its store is.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseActivity$StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
        return store;
    }

    /**
     * Pairs with PurchaseActivity$FactoryProvider: the PurchaseActivity constructor gives both the
     * same activity.
     */
    public PurchaseActivity$StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
