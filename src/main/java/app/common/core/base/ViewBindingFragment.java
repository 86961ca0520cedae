/*
 * Lazy-visibility fragment that holds a ViewBinding only while its view exists. The binding is
 * inflated in onCreateView, passed to initView in onViewCreated and cleared in onDestroyView.
 */
package app.common.core.base;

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
 * 简化ViewBinding
 *
 */
public abstract class ViewBindingFragment<T extends ViewBinding> extends LazyFragment {
  /**
   * Null before onCreateView and after onDestroyView. Use getBinding where absence is possible and
   * requireBinding where it is not.
   */
  @Nullable
  public T binding;

  @NonNull
  public abstract T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

  public abstract void initView(@NonNull T binding, @Nullable Bundle savedInstanceState);

  @Nullable
  public T getBinding() {
    return binding;
  }

  @NonNull
  public T requireBinding() {
    return Objects.requireNonNull(binding);
  }

  @Nullable
  @CallSuper
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Overrides must call through, as CallSuper requires, so the binding exists before
    // onViewCreated.
    binding = inflateBinding(inflater, container);
    return binding.getRoot();
  }

  @CallSuper
  @Override
  public void onDestroyView() {
    // Cleared before super.onDestroyView so the fragment, which can outlive its view, keeps no
    // reference to the destroyed hierarchy.
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // requireBinding throws if onCreateView was overridden without inflating the binding.
    initView(requireBinding(), savedInstanceState);
  }
}
