/*
 * Gathers the views of the animated_item layout into one object so callers reach them through
 * fields instead of repeated findViewById calls. Both inflate methods build the layout and pass
 * its root to bind, and bind can also be called directly on a view already inflated from that
 * layout. bind looks up thirteen child views by id in a fixed order and passes them, with the
 * root, to the constructor. If any lookup fails, binding stops with a NullPointerException whose
 * message ends with the resource name of the missing id.
 */
package app.cleaner.main.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import defPackage.CleanupListView;
import defPackage.CounterTextView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.deepcleaning.R;

public final class AnimatedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The custom views must be declared with these exact types in the layout, or the assignment from
   * findViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final CleanupListView cleanupView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CounterTextView badgeView;

  public AnimatedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayLayout, @NonNull TextView titleText,
      @NonNull ImageView thumbnail, @NonNull ImageView decorImage,
      @NonNull CleanupListView cleanupView, @NonNull LottieAnimationView animationView,
      @NonNull RelativeLayout actionLayout, @NonNull TextView subtitleText,
      @NonNull CounterTextView badgeView, @NonNull TextView infoText,
      @NonNull TextView detailText, @NonNull TextView percentText,
      @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.cleanupView = cleanupView;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.animated_item, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. Control then skips the return and reaches
    // the exception code below, with id still holding the id that was not found.
    missingId: {
      // The lookups run in this order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.item_overlay;
      ConstraintLayout overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.item_decor;
      ImageView decorImage = rootView.findViewById(id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.cleanup_list;
      CleanupListView cleanupView = rootView.findViewById(id);
      if (cleanupView == null) {
        break missingId;
      }

      id = R.id.item_animation;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_counter;
      CounterTextView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.item_end_icon;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the given view to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new AnimatedItemBinding((ConstraintLayout) rootView, overlayLayout, titleText,
          thumbnail, decorImage, cleanupView, animationView, actionLayout, subtitleText, badgeView,
          infoText, detailText, percentText, endIcon);
    }
    // Turns the failed id into its resource name, for example the name of R.id.item_counter when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
