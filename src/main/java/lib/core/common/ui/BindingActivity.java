/*
 * Base activity that inflates a view binding, installs its root as the content view, then hands
 * control to subclasses to load data and wire up views, always in that order.
 */
package lib.core.common.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import java.util.Objects;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public T _binding;

    public final T getBinding() {
        // Throws NullPointerException if called before onCreate has stored the binding, so
        // subclasses must not touch it earlier.
        return Objects.requireNonNull(_binding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        T binding = inflateBinding(layoutInflater);
        _binding = binding;
        View root = binding.getRoot();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        setContentView(root);
        // initData always runs before bindViews, so state prepared there is ready when views are
        // bound.
        initData(savedInstanceState);
        bindViews(getBinding(), savedInstanceState);
        afterBind();
        // The requested orientation is left untouched on API 26 (Android 8.0)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public abstract T inflateBinding(LayoutInflater from);

    public abstract void initData(Bundle savedInstanceState);

    public abstract void bindViews(T binding, Bundle savedInstanceState);

    public final void afterBind() {}
}
