/*
 * Binds the item_summary layout, whose root must be a LinearLayout, to final typed fields. inflate
 * expands the layout, attaches it to the given parent only on request, and passes the root to
 * bind. bind resolves eight child ids in order and constructs the binding once all are present;
 * the first absent id instead becomes a NullPointerException naming that resource.
 */
package app.main.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.powersavingmode.R;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView statusView;

  /**
   * Takes the root and the eight looked-up views in bind's order; the fields keep the root, both
   * constraint layouts and four of the six text views.
   */
  public ItemSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleView, @NonNull TextView summaryView, @NonNull TextView detailView,
      @NonNull TextView valueView, @NonNull TextView statusView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.valueView = valueView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; passing false keeps the return value the
    // inflated row rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in an exception naming its resource.
    int id;
    // id is reassigned before each lookup, so on break it names exactly the view that was null;
    // for example, a missing item_value_view means the five earlier lookups succeeded and id is
    // left at R.id.item_value_view.
    missingId: {
      id = R.id.item_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.item_summary_view;
      TextView summaryView = (TextView) rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.item_detail_view;
      TextView detailView = (TextView) rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.item_value_view;
      TextView valueView = (TextView) rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.item_status_view;
      TextView statusView = (TextView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.item_time_view;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a wrong root type shows up as
      // ClassCastException, and only after all eight children were found.
      return new ItemSummaryBinding((LinearLayout) rootView, contentLayout, headerLayout, titleView,
          summaryView, detailView, valueView, statusView, timeView);
    }
    // Reached only through a break; the resource name goes after the StringDecryptor.decrypt text
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
