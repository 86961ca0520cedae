/*
 * Binds the list_screen layout, whose LinearLayout root holds a RecyclerView and three TextViews.
 * bind uses the root itself as container, then looks up recycler_view, title_text, subtitle_text
 * and footer_text in that order. It throws with the resource name of the first one that is
 * missing. The constructor stores all of them in public final fields.
 */
package cleaner.core.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.photocleaning.R;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView footerText;

  public ListScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView sizeText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true; a
    // null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Container is not looked up: it is the same object as rootView, so both fields refer to one
      // view. A root that is not a LinearLayout throws ClassCastException here, before any id
      // lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The view with id subtitle_text is stored as sizeText.
      id = R.id.subtitle_text;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      return new ListScreenBinding((LinearLayout) rootView, container, recyclerView, titleText,
          sizeText, footerText);
    }
    // id holds the id of the lookup that failed, because each lookup reassigns it first. Its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[] { }, new byte[] { }).concat(missingId));
  }
}
