/*
 * Binds a ConstraintLayout-rooted layout with two TextViews and exposes all three views. inflate
 * builds the tree and delegates to bind, which looks up both TextViews in order. It throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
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

public final class TwoTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nicknameInput;

  @NonNull
  public final TextView type;

  public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nicknameInput,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.nicknameInput = nicknameInput;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params without attaching. The addView below then
    // attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.ka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ëbttb;
      TextView nicknameInput = rootView.findViewById(id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.ënranhn;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException.
      return new TwoTextBinding((ConstraintLayout) rootView, nicknameInput, type);
    }
    // When the first lookup fails, the second is never attempted, so id names the first view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(
        new byte[]{}, new byte[]{}).concat(missingId));
  }
}
