/*
 * Binds a list screen rooted in a ConstraintLayout, with a RecyclerView next to an empty-state
 * text, an icon and other views. inflate always goes through bind. bind requires all five child
 * ids to resolve before building the binding, and otherwise throws with the resource name of the
 * missing id. The root, empty text, icon and recycler view are exposed as fields.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

/**
 * A list screen.
 */
public final class ListScreenBinding implements ViewBinding {
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView,
      @NonNull TextView emptyView, @NonNull ImageView iconView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The addView below attaches the root only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.bskm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value survives a break and can be named in
    // the exception.
    int id;
    missingId: {
      id = R.id.emënrek;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.hbantk;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.të;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ëë;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ListScreenBinding((ConstraintLayout) rootView, contentView, emptyView, iconView,
          recyclerView, titleView);
    }
    String missingId = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    // Reached only through a break, after the first lookup that returned null.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;
}
