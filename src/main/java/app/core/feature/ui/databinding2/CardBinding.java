/*
 * Builds a typed view binding for the card layout. inflate creates the view tree and passes its
 * root to bind. bind looks up six child ids in a fixed order and either builds a CardBinding or
 * throws, naming the first id it could not find. Only the root, title text and icon image are
 * kept, but all six views must exist for binding to succeed.
 */
package app.core.feature.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.SizedView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Keeps only three views; chevron, statusView, statusText and metaText are accepted but stored
   * in no field.
   */
  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull ImageView chevron, @NonNull SizedView statusView,
      @NonNull TextView statusText, @NonNull TextView metaText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root from it, while false keeps it
    // detached here. The view is added manually just below, so a null parent with attachToParent
    // true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Resolve each child view in order; the first missing id is reported by name.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found. Reaching the return means all six were present.
    missingId: {
      id = R.id.card_title_text;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the id belongs to a view of another type.
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = (ImageView) rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.status_view;
      SizedView statusView = (SizedView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.meta_text;
      TextView metaText = (TextView) rootView.findViewById(id);
      if (metaText == null) {
        break missingId;
      }

      // The root cast requires the top-level view passed in to be a ConstraintLayout.
      return new CardBinding((ConstraintLayout) rootView, titleText, iconImage, chevron, statusView,
          statusText, metaText);
    }
    // Example: if chevron is absent, the title and icon are found, id is left as R.id.chevron, and
    // getResourceName returns a package:type/entry name ending in id/chevron.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypt result with that resource name appended.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
