/*
 * Binds an icon row rooted in a LinearLayout. inflate produces the view, and bind checks that the
 * icon, the column, its title and detail text and the trailing text all exist before building the
 * binding. The root, icon and title are exposed as fields.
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
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

/**
 * A row with a title/detail column and a trailing view.
 */
public final class IconRowBinding implements ViewBinding {
  public IconRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout columnView, @NonNull TextView titleView, @NonNull TextView detailView,
      @NonNull TextView trailingView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hrrskk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the constructor call, leaving id set
    // to the missing view's resource.
    missingId: {
      id = R.id.të;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rsrrkn;
      LinearLayout columnView = rootView.findViewById(id);
      if (columnView == null) {
        break missingId;
      }

      id = R.id.ëstnbëëaa;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.eëhtë;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView trailingView = rootView.findViewById(id);
      if (trailingView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new IconRowBinding((LinearLayout) rootView, iconView, columnView, titleView, detailView,
          trailingView);
    }
    String missingId = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    // The message ends with the missing view's name in the package:type/entry form that
    // getResourceName returns.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;
}
