/*
 * Binds the card layout's twelve child views to typed references so callers can reach them without
 * repeated lookups. Both inflate overloads create the layout and pass it to bind, which looks up
 * each expected child by id and builds the instance only when every one is found. If a child is
 * missing, bind throws a NullPointerException that names that child's resource. The fields are
 * final and set once in the constructor, so a binding stays tied to the single view tree it was
 * built from.
 */
package app.core.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.downloadcleaning.R;

public final class ItemCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind stores the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  // Only some of the looked-up views are kept as fields.
  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull CheckBox checkBox, @NonNull ImageView iconImage, @NonNull ImageView previewImage,
      @NonNull ImageView markImage, @NonNull ImageView extraImage, @NonNull TextView labelText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView sizeText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.previewImage = previewImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached to
   * anything.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the addView below does the attaching, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.rekekb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must already be a ConstraintLayout, because the success path casts it; any other root
   * type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each findViewById, so after a break it still holds the failing lookup's id;
    // if subtitleText is absent, for example, the first eight lookups have passed and id is the
    // one assigned just before subtitleText.
    missingId: {
      id = R.id.rekekb;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hënëmes;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.bakkëkmë;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ëteëses;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.bskm;
      // Views that are not kept as fields are still required: a missing one ends bind here, just
      // as a missing stored view would.
      ImageView markImage = rootView.findViewById(id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.ënrëab;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.nnban;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.ttëba;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bbërrrakh;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ktëah;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.hrrskk;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sëëëeën;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemCardBinding((ConstraintLayout) rootView, container, checkBox, iconImage,
          previewImage, markImage, extraImage, labelText, titleText, subtitleText, detailText,
          sizeText, dateText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecryptor's result with the resource name appended, so the crash names
    // the view the layout lacks.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
