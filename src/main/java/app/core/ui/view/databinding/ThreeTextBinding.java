/*
 * Binds a ConstraintLayout-rooted layout with three TextViews, exposing the root and two of them.
 * inflate creates the tree and passes it to bind, which checks all three ids in order and returns
 * a binding only if none is missing. The first absent view becomes a NullPointerException with its
 * resource name.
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

import app.ui.splash.progress.StringDecryptor;
import trade.cleanup.matrices.main.R;

public final class ThreeTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameInput;

  @NonNull
  public final TextView type;

  public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameInput,
      @NonNull TextView descInput, @NonNull TextView type) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.type = type;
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
    // The parent supplies layout params only, and attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tesae;
      TextView nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.sa;
      TextView descInput = rootView.findViewById(id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.taaësnësë;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // All three lookups have succeeded here, but a root that is not a ConstraintLayout still
      // fails the cast.
      return new ThreeTextBinding((ConstraintLayout) rootView, nameInput, descInput, type);
    }
    // For example, if only the third lookup returns null, id holds the third id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(
        new byte[]{}, new byte[]{}).concat(missingId));
  }
}
