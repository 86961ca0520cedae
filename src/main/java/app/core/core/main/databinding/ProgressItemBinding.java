/*
 * Binds layout eb, a list-row style item with an icon, a progress bar and title, value and summary
 * texts, to final fields. inflate creates the view tree and delegates to bind. bind resolves five
 * ids in a fixed order and either returns the binding or throws naming the first id that is
 * missing. Its ids match those of ProgressCardBinding, so both layouts must keep these ids in step
 * with the lookups.
 */
package app.core.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterymonitor.R;

/**
 * Instances come from bind or from the public constructor; bind only calls it once every view has
 * been found.
 */
public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView summaryText;

  public ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.valueText = valueText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; it is added to explicitly below, so it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.eb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order of checks: ëëseët, ëmëah, mën, ërnhë, ënkm. If only ënkm is missing, all four earlier
    // views are found and the message ends with the name of ënkm.
    missingId: {
      id = R.id.ëëseët;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ëmëah;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mën;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ërnhë;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.ënkm;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a ConstraintLayout.
      return new ProgressItemBinding((ConstraintLayout) rootView, icon, progressBar, titleText,
          valueText, summaryText);
    }
    // id holds the lookup that returned null, so the message names that single view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(resourceName));
  }
}
