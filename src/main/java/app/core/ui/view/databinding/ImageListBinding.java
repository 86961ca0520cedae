/*
 * Gives typed access to an inflated layout's root ConstraintLayout and two of its ImageViews. Both
 * inflate overloads build the view and hand it to bind, while code that already has the view calls
 * bind directly. bind looks up six children in a fixed order and builds the binding only when all
 * six are found. The first absent one stops the search and raises a NullPointerException whose
 * message ends with that view's resource name.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;
import trade.cleanup.matrices.main.R;

public final class ImageListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topImage,
      @NonNull ImageView middleImage, @NonNull ImageView bottomImage, @NonNull View vullingBottom,
      @NonNull TextView bodyText, @NonNull TextView name) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater size the root from the parent's
    // layout params. Attaching happens separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.hëtëke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.të;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bmbhks;
      ImageView middleImage = rootView.findViewById(id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.ëenssb;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.naatëna;
      View vullingBottom = rootView.findViewById(id);
      if (vullingBottom == null) {
        break missingId;
      }

      id = R.id.smarnba;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ImageListBinding((ConstraintLayout) rootView, topImage, middleImage, bottomImage,
          vullingBottom, bodyText, name);
    }
    // Only a break reaches here, so id still holds the failed lookup. If the first two views are
    // found and the third is not, the message names the third id in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(
        new byte[]{}, new byte[]{}).concat(missingId));
  }
}
