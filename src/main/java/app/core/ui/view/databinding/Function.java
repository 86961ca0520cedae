/*
 * Wraps the views of one inflated layout in final fields, so callers reach them without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. The root must be a LinearLayout because bind casts it.
 */
package app.core.ui.view.databinding;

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

import trade.cleanup.matrices.main.R;

public final class Function implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  public Function(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView icon,
      @NonNull RecyclerView list, @NonNull LinearLayout rootLayout, @NonNull LinearLayout innerLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Function inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Function inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attaching is
    // always left to the addView call below. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ëteëses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Function bind(@NonNull View rootView) {
    // Stops at the first view missing from the layout and reports its resource name.
    int id;
    missingId: {
      id = R.id.hëtëke;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.të;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.herë;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root itself is reused as rootLayout. The cast throws ClassCastException for a
      // non-LinearLayout root, and it runs only after the title, icon and list lookups have
      // succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rsrrkn;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      return new Function((LinearLayout) rootView, title, icon, list, rootLayout, innerLayout,
          subtitle);
    }
    // id still holds the value assigned just before the failed lookup, so a missing list reports
    // the resource name of R.id.herë.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder(app.ui.splash.progress.StringDecryptor.decrypt(
        new byte[] {},
        new byte[] {})).append(missingId).toString());
  }
}
