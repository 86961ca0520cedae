/*
 * Turns layout bakkëkmë into a binding that holds an image, a title and a subtitle under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind. bind resolves the
 * three children in a fixed order and stops at the first one missing, so the exception always
 * names exactly one id.
 */
package app.core.core.main.databinding;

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

import trade.battery.matrices.batterymonitor.R;

public final class ImageTitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ImageTitleSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView only on request, keeps inflation
    // and attaching separate; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bakkëkmë, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTitleSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run image, title, subtitle. If the title is missing, the subtitle is never searched
    // and the exception names ëkëna.
    missingId: {
      id = R.id.emënrek;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ëkëna;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rhbhkmëet;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the new binding is
      // non-null.
      return new ImageTitleSubtitleBinding((ConstraintLayout) rootView, image, title,
          subtitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException instead if the id has no entry.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(resourceName));
  }
}
