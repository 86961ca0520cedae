/*
 * Binds a layout holding a Lottie animation view, exposing the root ConstraintLayout, an ImageView
 * and the LottieAnimationView. inflate produces the tree and passes it to bind, which resolves
 * five children in order and returns a binding only when each lookup succeeds. A missing child
 * ends the lookups and becomes a NullPointerException carrying its resource name.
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

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;
import trade.cleanup.matrices.main.R;

public final class LottieAnimBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView animation;

  public LottieAnimBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LottieAnimationView animation, @NonNull LinearLayout dialogDefLayout,
      @NonNull TextView name, @NonNull TextView testan) {
    this.rootView = rootView;
    this.image = image;
    this.animation = animation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Adding to it is done below when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.hënëmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.të;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nnrësbrnh;
      // findViewById is generic, so a view with this id that is not a LottieAnimationView throws
      // ClassCastException here rather than taking the missing-view path.
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.rsrrkn;
      LinearLayout dialogDefLayout = rootView.findViewById(id);
      if (dialogDefLayout == null) {
        break missingId;
      }

      id = R.id.rbëët;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView testan = rootView.findViewById(id);
      if (testan == null) {
        break missingId;
      }

      return new LottieAnimBinding((ConstraintLayout) rootView, image, animation,
          dialogDefLayout, name, testan);
    }
    // For example, when the animation lookup returns null, id still holds the animation id and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(
        new byte[]{}, new byte[]{}).concat(missingId));
  }
}
