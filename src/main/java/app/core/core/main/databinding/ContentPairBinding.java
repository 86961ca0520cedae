/*
 * Wraps layout bskm, whose ConstraintLayout root must contain a nested ConstraintLayout with id
 * eb. inflate creates the tree and bind resolves that single child, throwing with its resource
 * name when it is absent.
 */
package app.core.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterymonitor.R;

public final class ContentPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  public ContentPairBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; adding happens below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bskm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPairBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw always means eb was not found under rootView.
    missingId: {
      id = R.id.eb;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ContentPairBinding((ConstraintLayout) rootView, content);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(resourceName));
  }
}
