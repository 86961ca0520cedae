/*
 * Binds a layout whose ConstraintLayout root contains a title, an icon, a RecyclerView and two
 * more text views. The inflate overloads create the tree and forward it to bind. bind resolves the
 * five ids in a fixed order and stops at the first one that is absent. The root and four children
 * end up in fields, while the last text view is checked but not kept.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  public RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull TextView subtitle,
      @NonNull TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.list = list;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment happens only through the explicit addView.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.ëëhtës, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Stops at the first view missing from the layout and reports its resource name.
    int id;
    missingId: {
      id = R.id.hbantk;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.të;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ëë;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.hbknnbha;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // This lookup runs last, so it is reached only after the title, icon, list and subtitle have
      // all been found.
      id = R.id.sen;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children are present.
      return new RecyclerListBinding2((ConstraintLayout) rootView, title, icon, list, subtitle,
          footer);
    }
    // If the list is missing, id still equals R.id.ëë here, and that id's resource name is
    // appended to the decrypted prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder(app.ui.splash.progress.StringDecryptor.decrypt(
        new byte[] {},
        new byte[] {})).append(missingId).toString());
  }
}
