/*
 * Wraps a layout whose root is a ConstraintLayout. The view tree comes either from inflate or from
 * an existing view passed to bind, and both inflate overloads end in bind. bind requires a
 * FrameLayout child and throws if it is absent, so a FrameBinding only exists for a complete
 * layout.
 */
package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the parent's type. attachToRoot
    // false keeps the return value as the inflated root rather than the parent, so bind always
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.tër, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    int id = R.id.eb;
    FrameLayout frame = rootView.findViewById(id);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecryptor.decrypt(new byte[0],  new byte[0]).concat(missingId));
    }

    return new FrameBinding((ConstraintLayout) rootView, frame);
  }
}
