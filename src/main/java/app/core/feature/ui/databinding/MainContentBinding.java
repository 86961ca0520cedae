/*
 * Binds the main content layout: a LinearLayout root holding a frame, a RecyclerView, a
 * SearchView, several image views and text views. inflate inflates without attaching, optionally
 * adds the root to the parent and then calls bind. bind resolves fifteen child ids in sequence,
 * casts the root to LinearLayout after the fifth lookup, and throws on the first id it cannot
 * find. The constructor receives seventeen views, the root twice, and stores thirteen children
 * plus the root under field names that differ from the parameter names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import defPackage.SearchView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.duplicatefilecleaning.R;

/**
 * 定义了一个主内容视图组件的 ViewBinding 类，用于封装布局中的 View 引用和绑定操作
 */
public final class MainContentBinding implements ViewBinding {
  // 根布局 LinearLayout
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout startView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView headerContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SearchView indicator;

  @NonNull
  public final View badgeView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView moreButton;

  /**
   * 构造方法：传入根视图和所有子视图（只保存其中一部分）
   */
  public MainContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topLayout, @NonNull ImageView leadingImage,
      @NonNull LinearLayout rootLayout, @NonNull ImageView trailingImage,
      @NonNull SearchView searchView, @NonNull View dividerView,
      @NonNull ImageView actionImage, @NonNull TextView messageText,
      @NonNull TextView hintText, @NonNull TextView labelText,
      @NonNull LinearLayout bottomLayout, @NonNull TextView footerText,
      @NonNull ImageView footerImage) {
    this.rootView = rootView;
    // startView receives the frame found under R.id.eb.
    this.startView = frameContainer;
    // statusText receives titleText, the view found under R.id.bskm; that id is also looked up by
    // ListStateBinding, but findViewById searches only below this root, so the two layouts do not
    // clash.
    this.statusText = titleText;
    this.recyclerView = recyclerView;
    // contentContainer receives topLayout and headerContainer receives leadingImage, the
    // R.id.lannovel and R.id.nnban views.
    this.contentContainer = topLayout;
    this.headerContainer = leadingImage;
    this.iconView = trailingImage;
    this.indicator = searchView;
    this.badgeView = dividerView;
    // avatarView receives actionImage and dateText receives messageText; hintText, labelText and
    // rootLayout are not stored anywhere.
    this.avatarView = actionImage;
    this.dateText = messageText;
    // progressView, nameText and moreButton take the last three lookups: bottomLayout, footerText
    // and footerImage.
    this.progressView = bottomLayout;
    this.nameText = footerText;
    this.moreButton = footerImage;
  }

  /**
   * 返回绑定的根布局视图（必须实现 ViewBinding 接口的方法）
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从 LayoutInflater 中创建布局并绑定视图（不依附于父布局）
   */
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * 从 LayoutInflater 中创建布局并绑定视图，可指定父布局和是否添加到父布局
   */
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局 xml 并获取根视图
    View root = inflater.inflate(R.layout.ëëhtës, parent, false);
    // The root is added manually; with attachToParent true a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已经存在的 View 绑定到 ViewBinding
   */
  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the failure path names the first missing view; for example,
    // if R.id.eb and R.id.bskm resolve but R.id.mkkkts does not, the exception names R.id.mkkkts.
    int id = R.id.eb;
    FrameLayout frameContainer = rootView.findViewById(id);
    if (frameContainer != null) {
      id = R.id.bskm;
      TextView titleText = rootView.findViewById(id);
      if (titleText != null) {
        id = R.id.mkkkts;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
          id = R.id.lannovel;
          LinearLayout topLayout = rootView.findViewById(id);
          if (topLayout != null) {
            id = R.id.nnban;
            ImageView leadingImage = rootView.findViewById(id);
            if (leadingImage != null) {
              // Cast after the first five lookups succeed; a root that is not a LinearLayout
              // throws ClassCastException here, before the remaining ten ids are checked.
              LinearLayout rootLayout = (LinearLayout) rootView;
              id = R.id.mhsarn;
              ImageView trailingImage = rootView.findViewById(id);
              if (trailingImage != null) {
                id = R.id.rhbhkmëet;
                // The generic findViewById throws ClassCastException if the view with this id is
                // not this SearchView class.
                SearchView searchView = rootView.findViewById(id);
                if (searchView != null) {
                  id = R.id.të;
                  View dividerView = rootView.findViewById(id);
                  if (dividerView != null) {
                    id = R.id.bmbhks;
                    ImageView actionImage = rootView.findViewById(id);
                    if (actionImage != null) {
                      id = R.id.ënkm;
                      TextView messageText = rootView.findViewById(id);
                      if (messageText != null) {
                        id = R.id.ëenssb;
                        TextView hintText = rootView.findViewById(id);
                        if (hintText != null) {
                          id = R.id.shb;
                          TextView labelText = rootView.findViewById(id);
                          if (labelText != null) {
                            id = R.id.mrrëas;
                            LinearLayout bottomLayout = rootView.findViewById(id);
                            if (bottomLayout != null) {
                              id = R.id.ehhn;
                              TextView footerText = rootView.findViewById(id);
                              if (footerText != null) {
                                id = R.id.hërtënhrb;
                                ImageView footerImage = rootView.findViewById(id);
                                // Reached only when all fifteen lookups are non-null; rootLayout
                                // is passed both as the root and as its own argument.
                                if (footerImage != null) {
                                  // 返回构造好的绑定对象
                                  return new MainContentBinding(rootLayout, frameContainer, titleText,
                                      recyclerView, topLayout, leadingImage, rootLayout, trailingImage,
                                      searchView, dividerView, actionImage, messageText, hintText,
                                      labelText, bottomLayout, footerText, footerImage);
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
          }
        }
      }
    }
    // 如果有任何一个未找到，抛出异常（防止绑定失败）
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decrypted prefix with the first missing id's full resource name appended.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
