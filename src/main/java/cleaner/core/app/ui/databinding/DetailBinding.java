/*
 * Binds the detail layout under a ConstraintLayout root. bind looks up twelve children by id in a
 * fixed order, from container through count_text, and stops at the first absent one with a
 * NullPointerException naming that child's resource. Only when all twelve are found is a
 * DetailBinding built. The constructor receives every looked-up view and stores the root and eight
 * of them in public final fields.
 */
package cleaner.core.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.photocleaning.R;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the views of
 * the tree it was built from.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView countText;

  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView titleText, @NonNull ImageView thumbnail, @NonNull ImageView icon,
      @NonNull ImageView overlayIcon, @NonNull ImageView checkIcon,
      @NonNull LinearLayout progressLayout, @NonNull TextView dateText, @NonNull TextView sizeText,
      @NonNull TextView pathText, @NonNull TextView detailsText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.dateText = dateText;
    this.sizeText = sizeText;
    this.pathText = pathText;
    this.detailsText = detailsText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates the view with no parent and never attaches it, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the view; the
    // explicit addView does that. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by its resource name.
    int id;
    // Because the lookups run in this fixed order, only the first missing view is reported. For
    // example, if both date_text and count_text are absent, the search stops at date_text and the
    // message names it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      ImageView overlayIcon = rootView.findViewById(id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.path_text;
      TextView pathText = rootView.findViewById(id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new DetailBinding((ConstraintLayout) rootView, container, titleText, thumbnail, icon,
          overlayIcon, checkIcon, progressLayout, dateText, sizeText, pathText, detailsText,
          countText);
    }
    // id still holds the missing view's id, because it is reassigned before each lookup and each
    // break happens right after a failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[] { }, new byte[] { }).concat(missingId));
  }
}
