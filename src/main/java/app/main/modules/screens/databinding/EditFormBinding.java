/*
 * Wraps the view tree inflated from the feedback_form layout and exposes its LinearLayout root,
 * two EditTexts, an ImageView and a TextView as final fields. Callers either inflate the layout
 * through inflate, which passes the new tree to bind, or call bind directly on a tree they already
 * hold. bind looks up sixteen child views by id in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws an exception naming the first id it could not find.
 */
package app.main.modules.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import defPackage.ExpandedGridView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidmine.R;

public final class EditFormBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText bodyInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView submitButton;

  /**
   * Of the sixteen child views passed in, the first and second EditText, the ImageView and the
   * last TextView become titleInput, bodyInput, closeButton and submitButton, and the root is kept
   * as rootView.
   */
  public EditFormBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull ExpandedGridView expandedGrid, @NonNull ImageView icon,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel,
      @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel) {
    this.rootView = rootView;
    this.titleInput = firstInput;
    this.bodyInput = secondInput;
    this.closeButton = icon;
    this.submitButton = eighthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no container until the
   * caller adds getRoot() to one.
   */
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets the root's layout
    // params be built from it. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still holding the id just tried. For example, if the first EditText is found but the
    // view for R.id.kr is not, id equals R.id.kr at the break and that resource's name ends up in
    // the message. When several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.emënrek;
      // A view that exists under this id but has another type throws ClassCastException here, not
      // the missing-view exception below.
      EditText firstInput = (EditText) rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.kr;
      EditText secondInput = (EditText) rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.tnmnns;
      EditText thirdInput = (EditText) rootView.findViewById(id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.tneë;
      ExpandedGridView expandedGrid = (ExpandedGridView) rootView.findViewById(id);
      if (expandedGrid == null) {
        break missingId;
      }

      id = R.id.hmsstërm;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.të;
      LinearLayout firstRow = (LinearLayout) rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.ëëëën;
      LinearLayout secondRow = (LinearLayout) rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.ënkm;
      LinearLayout thirdRow = (LinearLayout) rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.mëkrbkr;
      TextView firstLabel = (TextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.ënëëh;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.sëbëbëraë;
      TextView thirdLabel = (TextView) rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.rsrrkn;
      TextView fourthLabel = (TextView) rootView.findViewById(id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.mëë;
      TextView fifthLabel = (TextView) rootView.findViewById(id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.ëstnbëëaa;
      TextView sixthLabel = (TextView) rootView.findViewById(id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.ëb;
      TextView seventhLabel = (TextView) rootView.findViewById(id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView eighthLabel = (TextView) rootView.findViewById(id);
      if (eighthLabel == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this cast fails after all the lookups have
      // succeeded.
      return new EditFormBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput,
          expandedGrid, icon, firstRow, secondRow, thirdRow, firstLabel, secondLabel, thirdLabel,
          fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which becomes the
    // tail of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
