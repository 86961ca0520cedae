/*
 * Binds a ConstraintLayout-rooted layout holding an image, a Lottie animation and three text
 * views, and exposes the root, the image, the animation and one text view as final fields. Callers
 * either use inflate, which builds the tree and hands its root to bind, or pass an existing root
 * straight to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all five are found. Otherwise it throws with the resource name of the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public final class AnimatedImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Arguments come in bind's lookup order after the root, and bind calls this only after every
   * lookup has succeeded.
   */
  public AnimatedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull ImageView imageView,
      @NonNull LottieAnimationView animationView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout's own root rather than the
    // parent; a parent, when given, still supplies layout params. With attachToParent true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.tër, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. For example, if the
    // first text view is found but the image is not, id is R.id.të when the block is left.
    missingId: {
      id = R.id.nnban;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.të;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nës;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.nak;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups pass.
      return new AnimatedImageBinding((ConstraintLayout) rootView, firstTextView, imageView,
          animationView, secondTextView, thirdTextView);
    }
    // Reached only through a break; getResourceName turns the saved int id into its full resource
    // name, which is appended to the string StringDecryptor.decrypt returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
