/*
 * Binds a ConstraintLayout-rooted layout holding one Lottie animation view and four DragMenuView
 * instances, all exposed as fields along with the root. inflate builds the tree from R.layout.ëa
 * and passes it to bind. bind fetches the five children by id in field order and builds the
 * binding only if every one is present. Otherwise it throws with the first missing id's resource
 * name.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import defPackage.DragMenuView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public final class LottieItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Looked up by R.id.aerhhbat, the same id that ListLayoutBinding reads as an ImageView.
   */
  @NonNull
  public final DragMenuView firstMenuView;

  @NonNull
  public final DragMenuView secondMenuView;

  @NonNull
  public final DragMenuView thirdMenuView;

  @NonNull
  public final DragMenuView fourthMenuView;

  /**
   * Each view passed in is stored in the field of the same name; the four menu views share a type,
   * so their order is only checked by name.
   */
  public LottieItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull DragMenuView firstMenuView,
      @NonNull DragMenuView secondMenuView, @NonNull DragMenuView thirdMenuView,
      @NonNull DragMenuView fourthMenuView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstMenuView = firstMenuView;
    this.secondMenuView = secondMenuView;
    this.thirdMenuView = thirdMenuView;
    this.fourthMenuView = fourthMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ëa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The typed locals cast each found view to its declared type. A view of another class at one
    // of these ids throws ClassCastException rather than breaking out to the missing-id message.
    missingId: {
      id = R.id.ntët;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.aerhhbat;
      DragMenuView firstMenuView = rootView.findViewById(id);
      if (firstMenuView == null) {
        break missingId;
      }

      id = R.id.mëhsmbbeë;
      DragMenuView secondMenuView = rootView.findViewById(id);
      if (secondMenuView == null) {
        break missingId;
      }

      id = R.id.maëëa;
      DragMenuView thirdMenuView = rootView.findViewById(id);
      if (thirdMenuView == null) {
        break missingId;
      }

      id = R.id.ëhëëk;
      DragMenuView fourthMenuView = rootView.findViewById(id);
      if (fourthMenuView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new LottieItemsBinding((ConstraintLayout) rootView, animationView, firstMenuView,
          secondMenuView, thirdMenuView, fourthMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
