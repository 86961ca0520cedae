/*
 * Gathers the views of the list_row layout, whose root is a LinearLayout, into one object. inflate
 * builds the layout and hands its root to bind. bind finds five children by id and either passes
 * them to the constructor or throws a NullPointerException naming the first id missing from the
 * layout.
 */
package app.cleaner.main.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.deepcleaning.R;

public final class ListRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  public ListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView decorImage, @NonNull ImageView iconImage,
      @NonNull RelativeLayout rowLayout, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. A caller that passes attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on any null lookup leads to the throw below, with id set to that
    // lookup.
    missingId: {
      // The order of lookups decides which id is reported when more than one is missing.
      id = R.id.row_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.row_decor;
      ImageView decorImage = rootView.findViewById(id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.row_container;
      RelativeLayout rowLayout = rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, otherwise a ClassCastException is
      // thrown instead of the NullPointerException.
      return new ListRowBinding((LinearLayout) rootView, titleText, decorImage, iconImage, rowLayout,
          valueText);
    }
    // The resource name of the failed id is appended to the string from StringDecryptor.decrypt to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
