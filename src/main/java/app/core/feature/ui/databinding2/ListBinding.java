/*
 * Builds a typed view binding for the list layout, rooted in a LinearLayout. inflate creates the
 * views and calls bind. bind checks five child ids in order and throws with the name of the first
 * one missing. The binding keeps the list, icon and label; the header and title must be present
 * but are not stored.
 */
package app.core.feature.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * header and title are accepted but not assigned to any field.
   */
  public ListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull LinearLayout header,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params; it is attached below, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Resolve each child view in order; the first missing id is reported by name.
    int id;
    // id always holds the most recent lookup, so on a break it identifies the missing view; all
    // five found leads to the return.
    missingId: {
      id = R.id.list;
      // Any view found under an id must have the cast type, or a ClassCastException is thrown
      // instead of the missing-view exception.
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListBinding((LinearLayout) rootView, list, icon, label, header, title);
    }
    // Example: with no header, id is R.id.header and the name ends in id/header. It is appended to
    // the decrypt result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
