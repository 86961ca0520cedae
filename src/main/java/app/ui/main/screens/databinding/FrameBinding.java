/*
 * Wraps one inflated layout whose top view is a FrameLayout and returns it from getRoot. Both
 * inflate overloads pass the new view to bind, which does no child lookups: it rejects a null
 * view, then casts it.
 */
package app.ui.main.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterysave.R;

/**
 * View binding class holding the layout's root view.
 */
public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view comes back detached and no parent supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it is added at most once, by
    // the addView below. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_slug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException.
    return new FrameBinding((FrameLayout) rootView);
  }
}
