/*
 * Binds the R.layout.layoutProgress view tree, whose root is a RelativeLayout holding a
 * WhiteProgressBar, an included imageText block, a TextView and a RelativeLayout. bind checks the
 * four children in order, delegating the included block to ImageTextBinding, and the resulting
 * binding keeps only the root and the R.id.closeButton view as fields.
 */
package app.common.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilaria.lazyprofit.R;
import com.brilaria.lazyprofit.view.WhiteProgressBar;

import app.ui.splash.progress.StringDecryptor;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view found under R.id.closeButton, passed in as the constructor's closeButton
   * argument.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  public ProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WhiteProgressBar headerView, @NonNull ImageTextBinding imageText,
      @NonNull TextView iconView, @NonNull RelativeLayout closeButton) {
    this.rootView = rootView;
    this.contentLayout = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layoutProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      WhiteProgressBar headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageText;
      // The included layout is looked up as a plain View and then checked by
      // ImageTextBinding.bind; if one of its own children is missing, that call throws its own
      // NullPointerException naming that child's id, so this method's message is not reached in
      // that case.
      View imageText = rootView.findViewById(id);
      if (imageText == null) {
        break missingId;
      }
      ImageTextBinding binding_imageText = ImageTextBinding.bind(imageText);

      id = R.id.iconView;
      TextView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      RelativeLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((RelativeLayout) rootView, headerView, binding_imageText,
          iconView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
