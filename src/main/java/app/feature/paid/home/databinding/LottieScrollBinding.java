package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * A view binding for the {@code lottie_scroll} layout resource.
 *
 * <p>This class provides a direct way to access the views in a layout file using the
 * {@link androidx.viewbinding.ViewBinding} infrastructure.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class LottieScrollBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * The view with id {@code frame_container}.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * The view with id {@code animation_view}.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The view with id {@code round_layout}.
   */
  @NonNull
  public final QMUIRoundLinearLayout roundLayout;

  public LottieScrollBinding(@NonNull NestedScrollView root, @NonNull FrameLayout frame,
      @NonNull LottieAnimationView animationView, @NonNull QMUIRoundLinearLayout roundLayout) {
    this.root = root;
    this.frame = frame;
    this.animationView = animationView;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates and binds a view hierarchy for the {@code lottie_scroll} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static LottieScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a view hierarchy for the {@code lottie_scroll} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The view to which the layout will be added if {@code attachToParent} is true.
   * @param attachToParent Whether to add the inflated view hierarchy to the supplied {@code parent}
   *        view.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static LottieScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the provided view hierarchy {@code rootView}.
   *
   * @param rootView The view hierarchy to bind, containing the layout to be bound.
   *
   * @return A new instance of this binding class containing the views in {@code rootView}.
   *
   * @throws NullPointerException When a required view is missing.
   */
  @NonNull
  public static LottieScrollBinding bind(@NonNull View rootView) {
    int id;
    // Missing required view, exit with exception message.
    id_finding : {
      // View with ID id.frame_container.
      FrameLayout frame = rootView.findViewById(R.id.frame_container);
      if (frame == null) {
        id = R.id.frame_container;
        break id_finding;
      }

      // View with ID id.animation_view.
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        id = R.id.animation_view;
        break id_finding;
      }

      // View with ID id.round_layout.
      QMUIRoundLinearLayout roundLayout = rootView.findViewById(R.id.round_layout);
      if (roundLayout == null) {
        id = R.id.round_layout;
        break id_finding;
      }

      return new LottieScrollBinding((NestedScrollView) rootView, frame, animationView,
          roundLayout);
    }
        String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat
    (resourceName));
  }
}
