/*
 * Wraps layout hënëmes, which is bound with no child lookups at all, exposing only its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which only checks the
 * view for null and casts it.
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

public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RootOnlyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent is used for layout params here and added to only when
    // attachToParent is true, requiring it to be non-null then.
    View root = inflater.inflate(R.layout.hënëmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case, so the message
    // carries no resource name.
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new RootOnlyBinding((ConstraintLayout) rootView);
  }
}
