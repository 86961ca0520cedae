/*
 * Inflates or wraps a list-item layout whose root is a FrameLayout and exposes typed references to
 * its children. Both inflate overloads end in bind, which looks up eight child ids in a fixed
 * order and throws on the first one it cannot find. The constructor receives all eight children
 * but keeps only the root, two text views, the linear layout and the inner frame. The other
 * children are required to exist but are not kept.
 */
package app.core.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.duplicatefilecleaning.R;

/**
 * 定义了一个列表项组件的 ViewBinding 类，用于封装布局中的 View 引用和绑定操作
 */
public final class ListItemBinding implements ViewBinding {
  // 根布局 FrameLayout
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout cancelButton;

  /**
   * 构造方法：传入根视图和所有子视图（只保存其中一部分）
   */
  public ListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull LinearLayout contentLayout, @NonNull TextView infoText,
      @NonNull TextView labelText, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.detailText = detailText;
    // container holds the contentLayout argument and cancelButton holds frameContainer;
    // subtitleText, infoText, labelText and iconImage are dropped once construction ends.
    this.container = contentLayout;
    this.cancelButton = frameContainer;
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
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 中创建布局并绑定视图，可指定父布局和是否添加到父布局
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局 xml 并获取根视图
    View root = inflater.inflate(R.layout.rekekb, parent, false);
    // The inflater is always told not to attach, so root is the layout's own root rather than the
    // parent; when attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已经存在的 View 绑定到 ViewBinding
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still holds the id that was not found;
    // for example, if the first text view is found but R.id.tër returns null, the exception names
    // R.id.tër.
    int id = R.id.ëëhtës;
    TextView titleText = rootView.findViewById(id);
    if (titleText != null) {
      id = R.id.tër;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText != null) {
        id = R.id.rekekb;
        TextView detailText = rootView.findViewById(id);
        if (detailText != null) {
          id = R.id.hënëmes;
          LinearLayout contentLayout = rootView.findViewById(id);
          if (contentLayout != null) {
            id = R.id.eënbk;
            TextView infoText = rootView.findViewById(id);
            if (infoText != null) {
              id = R.id.bakkëkmë;
              TextView labelText = rootView.findViewById(id);
              if (labelText != null) {
                id = R.id.ëmëah;
                FrameLayout frameContainer = rootView.findViewById(id);
                if (frameContainer != null) {
                  id = R.id.ëa;
                  ImageView iconImage = rootView.findViewById(id);
                  // Reached only when all eight lookups succeeded; the cast needs the root to be a
                  // FrameLayout, otherwise a ClassCastException is thrown instead of the
                  // missing-view error.
                  if (iconImage != null) {
                    // 返回构造好的绑定对象
                    return new ListItemBinding((FrameLayout) rootView, titleText, subtitleText, detailText,
                        contentLayout, infoText, labelText, frameContainer, iconImage);
                  }
                }
              }
            }
          }
        }
      }
    }
    // 如果有任何一个未找到，抛出异常（防止绑定失败）
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decrypted prefix followed by the full resource name of the first id not
    // found.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
