/*
 * Binds a two-text layout with a ConstraintLayout root and exposes the root, a title and a
 * subtitle. inflate builds the tree from R.layout.ëëseët. bind then resolves R.id.tesae and
 * R.id.taaësnësë, throwing on the first one missing. TextPairBinding2 looks up the same two ids
 * but inflates a different layout.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class TextPairAltBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public TextPairAltBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.ëëseët, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairAltBinding bind(@NonNull View rootView) {
    // Stops at the first view missing from the layout and reports its resource name.
    int id;
    missingId: {
      id = R.id.tesae;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.taaësnësë;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new TextPairAltBinding((ConstraintLayout) rootView, title, subtitle);
    }
    // If only the subtitle is missing, id holds R.id.taaësnësë, so that name follows the decrypted
    // prefix in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder(app.ui.splash.progress.StringDecryptor.decrypt(
        new byte[] {},
        new byte[] {})).append(missingId).toString());
  }
}
