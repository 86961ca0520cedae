/*
 * Binds a ConstraintLayout-rooted layout holding three TextViews and exposes them as final fields.
 * inflate creates the layout and hands it to bind, which looks up the three ids in order. bind
 * throws a NullPointerException naming the first absent one, so every binding it returns has all
 * three labels set.
 */
package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class ThreeTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView middleLabel;

  @NonNull
  public final TextView bottomLabel;

  public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView middleLabel, @NonNull TextView bottomLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.middleLabel = middleLabel;
    this.bottomLabel = bottomLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params, and
    // attaching afterwards keeps the root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.ka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    // If the first two labels resolve and the third does not, control leaves the block with id
    // still set to the third id, and the message below names that resource.
    missingId: {
      id = R.id.snb;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.ëë;
      TextView middleLabel = rootView.findViewById(id);
      if (middleLabel == null) {
        break missingId;
      }

      id = R.id.ënk;
      TextView bottomLabel = rootView.findViewById(id);
      if (bottomLabel == null) {
        break missingId;
      }

      // A layout whose top element is not a ConstraintLayout fails at this cast with
      // ClassCastException, after all three labels were found.
      return new ThreeTextBinding((ConstraintLayout) rootView, firstLabel, middleLabel,
          bottomLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[0],  new byte[0]).concat(missingId));
  }
}
