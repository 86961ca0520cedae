/*
 * Wraps an inflated form layout, exposing its root ConstraintLayout, one ImageView and one
 * TextView for callers to fill. inflate creates the view tree and delegates to bind, which is also
 * the entry point for a tree inflated elsewhere. bind requires six children, found with
 * findViewById on the root and its descendants in a fixed order. It throws a NullPointerException
 * naming the first missing one rather than returning a partial binding.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;
import trade.cleanup.matrices.main.R;

public final class ImageTextFormBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public ImageTextFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView premium, @NonNull TextView name, @NonNull TextView subtitleText,
      @NonNull LinearLayout dialogDefLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so true requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.rekekb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.të;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shb;
      ImageView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.ehhn;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.hërtënhrb;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rsrrkn;
      LinearLayout dialogDefLayout = rootView.findViewById(id);
      if (dialogDefLayout == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new ImageTextFormBinding((ConstraintLayout) rootView, image, premium, name,
          subtitleText, dialogDefLayout, type);
    }
    // id is the lookup that broke out of the block. If that id is also unknown to the resources,
    // getResourceName throws Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(
        new byte[]{}, new byte[]{}).concat(missingId));
  }
}
