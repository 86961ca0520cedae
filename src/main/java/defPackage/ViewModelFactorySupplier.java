/*
 * Zero-argument function for ViewModelLazy that returns the activity's default
 * ViewModelProvider.Factory when invoked. The factory is therefore looked up only when the view
 * model is first needed, not when the activity is constructed.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ViewModel工厂提供者
 * 提供ViewModelProvider.Factory实例
 */
public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        /**
         * The activity whose default factory is returned.
         */
        public final ComponentActivity activity;

        public ViewModelFactorySupplier(ComponentActivity activity) {
            // Arity 0, as Function0 requires.
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Read at call time, so the factory comes from the activity's current state.
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            StringDecryptor.decrypt(new byte[]{},new byte[]{});
            return defaultViewModelProviderFactory;
        }
    }
