/*
 * Wraps a layout whose FrameLayout root contains a QMUILoadingView. inflate adds the root to a
 * parent only when asked, then calls bind. bind checks that the loading view exists before
 * building the binding. Only the root is kept, so callers reach the loading view through getRoot.
 */
package app.core.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.duplicatefilecleaning.R;

/**
 * 定义了一个加载动画视图组件的 ViewBinding 类，用于封装布局中的 View 引用和绑定操作
 */
public final class LoadingViewBinding implements ViewBinding {
  // 根布局 FrameLayout
  @NonNull
  public final FrameLayout rootView;

  /**
   * 构造方法：传入根视图和子视图（子视图只做校验，不保存）
   */
  public LoadingViewBinding(@NonNull FrameLayout rootView, @NonNull QMUILoadingView loadingView) {
    // loadingView is accepted only so that bind's check has a typed target; it is not stored.
    this.rootView = rootView;
  }

  /**
   * 返回绑定的根布局视图（必须实现 ViewBinding 接口的方法）
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 中创建布局并绑定视图（不依附于父布局）
   */
  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 中创建布局并绑定视图，可指定父布局和是否添加到父布局
   */
  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局 xml 并获取根视图
    View root = inflater.inflate(R.layout.ëteëses, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      // 如果指定了使用父视图，将其添加到父视图中
      parent.addView(root);
    }
    // 返回绑定实例
    return bind(root);
  }

  /**
   * 将已经存在的 View 绑定到 ViewBinding
   */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id = R.id.ëëseët;

    // 获取子视图的引用
    QMUILoadingView loadingView = rootView.findViewById(id);

    // 如果未找到，抛出异常（防止绑定失败）
    if (loadingView == null) {
      // There is a single lookup, so the exception always names R.id.ëëseët; the cast below also
      // requires a FrameLayout root.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }

    // 返回构造好的绑定对象
    return new LoadingViewBinding((FrameLayout) rootView, loadingView);
  }
}
