/*
 * Helper that pushes a binding's root view down by the status bar height.
 */
package app.common.core.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

/**
 * ViewBinding工具类
 */
public final class ViewBindingUtils {

  /**
   * Adds the status bar height to the existing top padding and keeps the other sides. Each call
   * adds it again, so calling twice doubles the offset.
   */
  public static final <T extends ViewBinding> void applyStatusBarPadding(T binding) {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    View root = binding.getRoot();
    root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + lib.ui.core.util.StatusBarUtils.getStatusBarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
  }
}
