/*
 * Supplies the activity's ViewModelStore as a zero-argument Kotlin function; ViewModelLazy calls
 * it on first access to find or keep the view model tied to that activity.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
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
        // Read on each call instead of in the constructor, because an activity's store is not
        // available before it is attached to the application.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return viewModelStore;
    }
}
