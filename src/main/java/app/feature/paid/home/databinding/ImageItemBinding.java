package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * A view binding for the {@code image_item} layout resource.
 *
 * <p>This class provides a direct way to access the views in a layout file using the
 * {@link androidx.viewbinding.ViewBinding} infrastructure.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ImageItemBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The view with id {@code frame_container}.
   */
  @NonNull
  public final FrameLayout firstFrame;

  /**
   * The view with id {@code image_view}.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The view with id {@code second_frame}.
   */
  @NonNull
  public final FrameLayout secondFrame;

  // The text label is required in the layout but not kept as a field.
  public ImageItemBinding(@NonNull LinearLayout root, @NonNull FrameLayout firstFrame,
      @NonNull ImageView imageView, @NonNull FrameLayout secondFrame, @NonNull TextView textLabel) {
    this.root = root;
    this.firstFrame = firstFrame;
    this.imageView = imageView;
    this.secondFrame = secondFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a view hierarchy for the {@code image_item} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a view hierarchy for the {@code image_item} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The view to which the layout will be added if {@code attachToParent} is true.
   * @param attachToParent Whether to add the inflated view hierarchy to the supplied {@code parent}
   *        view.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_item, parent, false);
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
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Missing required view, exit with exception message.
    id_finding : {
      // View with ID id.frame_container.
      FrameLayout firstFrame = rootView.findViewById(R.id.frame_container);
      if (firstFrame == null) {
        id = R.id.frame_container;
        break id_finding;
      }

      // View with ID id.image_view.
      ImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break id_finding;
      }

      // View with ID id.second_frame.
      FrameLayout secondFrame = rootView.findViewById(R.id.second_frame);
      if (secondFrame == null) {
        id = R.id.second_frame;
        break id_finding;
      }

      // View with ID id.text_label.
      TextView textLabel = rootView.findViewById(R.id.text_label);
      if (textLabel == null) {
        id = R.id.text_label;
        break id_finding;
      }

      return new ImageItemBinding((LinearLayout) rootView, firstFrame, imageView, secondFrame,
          textLabel);
    }
        String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat
    (resourceName));
  }
}
