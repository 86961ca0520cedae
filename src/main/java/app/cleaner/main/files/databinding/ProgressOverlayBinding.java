/*
 * Gathers the views of the progress_overlay layout into one object. It exposes the background
 * image, icon, progress bar and three text views as fields alongside the ConstraintLayout root.
 * inflate builds the layout and passes its root to bind, which finds seven children by id in a
 * fixed order. bind either returns a binding made from them or throws a NullPointerException whose
 * message ends with the name of the first id not found.
 */
package app.cleaner.main.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.deepcleaning.R;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView icon;

  /**
   * The progress bar under R.id.overlay_progress. Values set on it go straight to the inflated
   * view held here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Bound from R.id.status_text, the same id name that other layouts in this package bind to their
   * own text views.
   */
  @NonNull
  public final TextView percentText;

  public ProgressOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView icon,
      @NonNull ImageView decorImage, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView percentText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent, when given, only provides layout params.
    // addView below then attaches the root only if asked.
    View root = inflater.inflate(R.layout.progress_overlay, parent, false);
    // True here needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block. The return is skipped, and id keeps the
    // value of the lookup that failed.
    missingId: {
      // The lookups run in this order, so the first missing view in this sequence is the one
      // reported.
      id = R.id.overlay_background;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.overlay_decor;
      ImageView decorImage = rootView.findViewById(id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.overlay_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlay_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.overlay_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The given root must be a ConstraintLayout
      // for the cast to succeed.
      return new ProgressOverlayBinding((ConstraintLayout) rootView, backgroundImage, icon,
          decorImage, progressBar, titleText, messageText, percentText);
    }
    // For example, if overlay_progress is missing, id is still R.id.overlay_progress, and its
    // resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
