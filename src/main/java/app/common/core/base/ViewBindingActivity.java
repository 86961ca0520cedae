/*
 * Base activity that inflates a subclass-supplied ViewBinding, sets its root as the content view
 * and hands it to initView, all during onCreate.
 */
package app.common.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * 简化ViewBinding
 *
 */
public abstract class ViewBindingActivity<T extends ViewBinding> extends AppCompatActivity {
  /**
   * Null until onCreate inflates it, so getBinding throws NullPointerException if called earlier.
   */
  public T binding;

  @NonNull
  public abstract T inflateBinding(@NonNull LayoutInflater inflater);

  public abstract void initView(@NonNull T binding, @Nullable Bundle savedInstanceState);

  public void onPreCreate(@Nullable Bundle savedInstanceState) {
  }

  @NonNull
  public T getBinding() {
    return Objects.requireNonNull(binding);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // onPreCreate runs before super.onCreate, so subclass settings take effect before the
    // activity's own creation. The binding does not exist yet at that point.
    onPreCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    this.binding = inflateBinding(getLayoutInflater());
    setContentView(binding.getRoot());
    initView(binding, savedInstanceState);
  }
}
