/*
 * Zero-argument function for ViewModelLazy that fetches the activity's ViewModelStore when
 * invoked. The store is therefore read only when the view model is first needed, not when the
 * activity is constructed.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ViewModelStore提供者
 * 延迟获取ViewModelStore实例
 */
public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity activity;

        public ViewModelStoreSupplier(ComponentActivity activity) {
            // Arity 0, as Function0 requires.
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            StringDecryptor.decrypt(new byte[]{},new byte[]{});
            return viewModelStore;
        }
    }
