/*
 * Inflates the fragment's view through a ViewBinding made by the subclass, hands that binding to
 * the subclass once the view exists, and clears it when the view is destroyed. The binding
 * therefore lives only between onCreateView and onDestroyView.
 */
package app.hybrid.sdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * An abstract fragment that inflates its view through a {@link ViewBinding}.
 *
 * @param <T> the generic type of Binding
 */
public abstract class BindingFragment<T extends ViewBinding> extends VisibilityFragment {

    /**
     * Null before onCreateView and after onDestroyView; use getBinding for a non-null read.
     */
    public @Nullable
    T binding;


    @NonNull
    public abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void onBindingCreated(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @Override
    @CallSuper
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBinding cannot throw here because onCreateView has just set the field.
        onBindingCreated(getBinding(), savedInstanceState);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Cleared before super so the fragment, which may outlive its view, no longer holds the
        // destroyed view tree; getBinding throws from here on.
        binding = null;
        super.onDestroyView();
    }

    @NonNull
    public T getBinding() {
        return Objects.requireNonNull(binding);
    }

}
