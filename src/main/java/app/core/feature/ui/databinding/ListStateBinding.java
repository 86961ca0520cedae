/*
 * Binds a list-state layout rooted in a RelativeLayout that holds header texts, a
 * SelectableItemView, icons, a RecyclerView and several status texts. inflate never lets the
 * inflater attach the view; it adds the root to the parent itself when asked and then calls bind.
 * bind resolves eleven child ids one after another, each lookup nested inside the previous
 * success, and throws naming the first id it cannot find. The constructor takes thirteen views,
 * with the root passed twice as rootView and rootLayout, and keeps the root plus eight children.
 */
package app.core.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import defPackage.SelectableItemView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.duplicatefilecleaning.R;

/**
 * 定义了一个列表状态组件的 ViewBinding 类，用于封装布局中的 View 引用和绑定操作
 */
public final class ListStateBinding implements ViewBinding {
  // 整个自定义 View 的根布局
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final SelectableItemView selectableItem;

  @NonNull
  public final ImageView iconImage;

  // RecyclerView：用于装载列表内容
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  /**
   * 构造方法：传入根视图和所有子视图（只保存其中一部分）
   */
  public ListStateBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull SelectableItemView selectableItem,
      @NonNull ImageView iconImage, @NonNull ImageView actionImage,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView messageText, @NonNull TextView statusText,
      @NonNull TextView summaryText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView footerText) {
    // actionImage, rootLayout, bottomLayout and footerText are not stored; bind requires them to
    // exist, but callers cannot reach them through this object.
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectableItem = selectableItem;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.statusText = statusText;
    this.summaryText = summaryText;
  }

  /**
   * 返回绑定的根布局视图（必须实现 ViewBinding 接口的方法）
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 中创建布局并绑定视图（不依附于父布局）
   */
  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 中创建布局并绑定视图，可指定父布局和是否添加到父布局
   */
  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局 xml 并获取根视图
    View root = inflater.inflate(R.layout.tër, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true a null parent makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已经存在的 View 绑定到 ViewBinding
   */
  @NonNull
  public static ListStateBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so the failure path after the nested checks reports
    // exactly the first id that returned null, for example R.id.emënrek when both text views exist
    // but the SelectableItemView does not.
    int id = R.id.bskm;
    TextView titleText = rootView.findViewById(id);
    if (titleText != null) {
      id = R.id.astkketët;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText != null) {
        id = R.id.emënrek;
        // findViewById is generic, so a view with this id of another class throws
        // ClassCastException on assignment, not the missing-view exception.
        SelectableItemView selectableItem = rootView.findViewById(id);
        if (selectableItem != null) {
          id = R.id.hbëmkekë;
          ImageView iconImage = rootView.findViewById(id);
          if (iconImage != null) {
            id = R.id.hbantk;
            ImageView actionImage = rootView.findViewById(id);
            if (actionImage != null) {
              id = R.id.hmsstërm;
              RecyclerView recyclerView = rootView.findViewById(id);
              if (recyclerView != null) {
                // The root is cast only after the first six lookups succeed, and the same
                // reference is later passed as both rootView and rootLayout; a root that is not a
                // RelativeLayout throws ClassCastException before the last five ids are checked.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                id = R.id.ërhëa;
                TextView messageText = rootView.findViewById(id);
                if (messageText != null) {
                  id = R.id.ëëëën;
                  TextView statusText = rootView.findViewById(id);
                  if (statusText != null) {
                    id = R.id.shb;
                    TextView summaryText = rootView.findViewById(id);
                    if (summaryText != null) {
                      id = R.id.ër;
                      LinearLayout bottomLayout = rootView.findViewById(id);
                      if (bottomLayout != null) {
                        id = R.id.snb;
                        TextView footerText = rootView.findViewById(id);
                        // Only this innermost branch returns; any null above falls through to the
                        // throw below with id left at the failed lookup.
                        if (footerText != null) {
                          // 返回构造好的绑定对象
                          return new ListStateBinding(rootLayout, titleText, subtitleText, selectableItem,
                              iconImage, actionImage, recyclerView, rootLayout, messageText, statusText,
                              summaryText, bottomLayout, footerText);
                        }
                      }
                    }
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
    // The exception message is a decrypted prefix with the missing id's full resource name
    // appended.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
