/*
 * Binds a small layout holding an icon and an animation view through the same inflate-then-bind
 * flow: bind looks up both children by id and throws a NullPointerException naming the first one
 * missing.
 */
package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class IconAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Receives the animation view from bind, but no field holds it; only the root and the icon are
   * kept.
   */
  public IconAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the addView below controls it; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.eënbk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconAnimationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id kept for the error message.
    missingId: {
      id = R.id.ënrëab;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Lookup order decides the reported id: with both views missing, the icon's id is the one in
      // the message.
      id = R.id.bbërrrakh;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and runs only after both
      // children were found.
      return new IconAnimationBinding((ConstraintLayout) rootView, icon, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[] {  },new byte[] {  }).concat(missingId));
  }
}
