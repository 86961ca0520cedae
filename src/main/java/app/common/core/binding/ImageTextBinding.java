/*
 * Checks that a RelativeLayout view tree contains the imageIcon and dialogRoot children and wraps
 * its root in a binding; it has no inflate method, so it binds an already-inflated view, as
 * ProgressLayoutBinding.bind does for its included imageText view.
 */
package app.common.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilaria.lazyprofit.R;

import app.ui.splash.progress.StringDecryptor;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView dialogRoot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message names the first absent
    // child; with imageIcon present but dialogRoot absent, it names R.id.dialogRoot.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.dialogRoot;
      TextView dialogRoot = rootView.findViewById(id);
      if (dialogRoot == null) {
        break missingId;
      }

      return new ImageTextBinding((RelativeLayout) rootView, imageIcon, dialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
