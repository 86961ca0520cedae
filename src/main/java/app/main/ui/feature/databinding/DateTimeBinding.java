/*
 * Gives typed, final access to the views of the date_time layout. inflate expands that layout,
 * optionally adds it to a parent, and hands the root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up each required child by id in a fixed order and builds the
 * binding only when all of them exist; otherwise it throws a NullPointerException carrying the
 * missing id's resource name. The root must be a ConstraintLayout, because bind casts it to one
 * both for buttonLayout and for the constructor.
 */
package app.main.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.loper7.date_time_picker.DateTimePicker;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.powersavingmode.R;

public final class DateTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DateTimePicker startPicker;

  @NonNull
  public final DateTimePicker endPicker;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView hintLabel;

  /**
   * Receives the looked-up views in bind's order, with the root passed a second time as
   * buttonLayout. The fields keep only the root, the icon, both pickers and four of the text
   * views.
   */
  public DateTimeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout buttonLayout, @NonNull ImageView iconView,
      @NonNull DateTimePicker startPicker, @NonNull TextView startBadge,
      @NonNull DateTimePicker endPicker, @NonNull TextView endBadge,
      @NonNull TextView startLabel, @NonNull TextView endLabel, @NonNull TextView durationLabel,
      @NonNull TextView hintLabel, @NonNull TextView statusLabel, @NonNull View durationStrip) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.startPicker = startPicker;
    this.endPicker = endPicker;
    this.resetButton = startLabel;
    this.endLabel = endLabel;
    this.durationLabel = durationLabel;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the inflated root rather than the
    // parent, while a non-null parent still supplies its layout params; attaching happens in the
    // next step instead.
    View root = inflater.inflate(R.layout.date_time, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in an exception naming its resource.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the id that was not found.
    missingId: {
      id = R.id.date_time_frame_layout;
      // findViewById also checks the root itself; a view that exists under the id but has another
      // type fails the cast with ClassCastException rather than reaching the throw.
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is reused as buttonLayout; a root of any other type throws ClassCastException
      // here, after the frame layout lookup and before the rest.
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      id = R.id.date_time_icon_view;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.date_time_start_picker;
      DateTimePicker startPicker = (DateTimePicker) rootView.findViewById(id);
      if (startPicker == null) {
        break missingId;
      }

      id = R.id.date_time_start_badge;
      TextView startBadge = (TextView) rootView.findViewById(id);
      if (startBadge == null) {
        break missingId;
      }

      id = R.id.date_time_end_picker;
      DateTimePicker endPicker = (DateTimePicker) rootView.findViewById(id);
      if (endPicker == null) {
        break missingId;
      }

      id = R.id.date_time_end_badge;
      TextView endBadge = (TextView) rootView.findViewById(id);
      if (endBadge == null) {
        break missingId;
      }

      id = R.id.date_time_start_label;
      TextView startLabel = (TextView) rootView.findViewById(id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.date_time_end_label;
      TextView endLabel = (TextView) rootView.findViewById(id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.date_time_duration_label;
      TextView durationLabel = (TextView) rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.date_time_hint_label;
      TextView hintLabel = (TextView) rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.date_time_status_label;
      TextView statusLabel = (TextView) rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.date_time_duration_strip;
      View durationStrip = rootView.findViewById(id);
      if (durationStrip == null) {
        break missingId;
      }

      return new DateTimeBinding((ConstraintLayout) rootView, frameLayout, buttonLayout, iconView,
          startPicker, startBadge, endPicker, endBadge, startLabel, endLabel, durationLabel,
          hintLabel, statusLabel, durationStrip);
    }
    // Turns the numeric id into its package:type/entry name, so a missing end badge yields a name
    // ending in id/date_time_end_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
