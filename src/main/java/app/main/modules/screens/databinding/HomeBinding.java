/*
 * Wraps the view tree inflated from R.layout.ëteëses, whose root must be a ConstraintLayout, and
 * exposes five sections, one icon and five text views as final fields. inflate builds the tree and
 * hands it to bind, and bind can also be called directly on an existing tree. bind looks up
 * forty-two child views by id in one fixed order and constructs the binding only if all of them
 * are present. Otherwise it throws an exception with the name of the first missing id. The fields
 * are assigned once in the constructor, so they refer to the views that were found at bind time.
 */
package app.main.modules.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidmine.R;

public final class HomeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout privacyButton;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout badgePanel;

  @NonNull
  public final ConstraintLayout middlePanel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView loginButton;

  /**
   * privacyButton, bottomPanel and topPanel come from the first three sections, and badgePanel and
   * middlePanel come from the fifth and sixth. icon is the fourteenth ImageView. titleText,
   * statusText, rateText, dateText and loginButton are the third, tenth, eleventh, twelfth and
   * thirteenth TextViews. Reordering the arguments in bind's constructor call would silently shift
   * which view each field points at whenever the types match.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstSection, @NonNull ConstraintLayout secondSection,
      @NonNull ConstraintLayout thirdSection, @NonNull ConstraintLayout fourthSection,
      @NonNull ConstraintLayout fifthSection, @NonNull ConstraintLayout sixthSection,
      @NonNull ConstraintLayout seventhSection, @NonNull ConstraintLayout eighthSection,
      @NonNull LinearLayout firstRow, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon,
      @NonNull ImageView sixthIcon, @NonNull ImageView seventhIcon, @NonNull ImageView eighthIcon,
      @NonNull ImageView ninthIcon, @NonNull ImageView tenthIcon, @NonNull ImageView eleventhIcon,
      @NonNull ImageView twelfthIcon, @NonNull ImageView thirteenthIcon,
      @NonNull RelativeLayout relativeContainer, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull ImageView fourteenthIcon, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel, @NonNull View divider, @NonNull TextView twelfthLabel,
      @NonNull TextView thirteenthLabel, @NonNull TextView fourteenthLabel) {
    this.rootView = rootView;
    this.privacyButton = firstSection;
    this.bottomPanel = secondSection;
    this.topPanel = thirdSection;
    this.badgePanel = fifthSection;
    this.middlePanel = sixthSection;
    this.icon = fourteenthIcon;
    this.titleText = thirdLabel;
    this.statusText = tenthLabel;
    this.rateText = eleventhLabel;
    this.dateText = twelfthLabel;
    this.loginButton = thirteenthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means inflate returns the
    // layout's own root, which bind needs to cast to ConstraintLayout. With attach set to true,
    // LayoutInflater would return the parent instead. attachToParent must only be true with a
    // non-null parent.
    View root = inflater.inflate(R.layout.ëteëses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each id is stored just before its lookup, and a null result breaks out of this block to the
    // throw below, skipping the return. For example, if the first eight ConstraintLayouts are
    // found but nothing exists under R.id.ëëseët, id holds R.id.ëëseët when the block is left, and
    // the message names that resource.
    missingId: {
      // The first eight lookups expect ConstraintLayouts. A view of another class under one of
      // these ids causes ClassCastException rather than the missing-view exception.
      id = R.id.eënbk;
      ConstraintLayout firstSection = (ConstraintLayout) rootView.findViewById(id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.bakkëkmë;
      ConstraintLayout secondSection = (ConstraintLayout) rootView.findViewById(id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.eb;
      ConstraintLayout thirdSection = (ConstraintLayout) rootView.findViewById(id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.ëteëses;
      ConstraintLayout fourthSection = (ConstraintLayout) rootView.findViewById(id);
      if (fourthSection == null) {
        break missingId;
      }

      id = R.id.bskm;
      ConstraintLayout fifthSection = (ConstraintLayout) rootView.findViewById(id);
      if (fifthSection == null) {
        break missingId;
      }

      id = R.id.astkketët;
      ConstraintLayout sixthSection = (ConstraintLayout) rootView.findViewById(id);
      if (sixthSection == null) {
        break missingId;
      }

      id = R.id.hasnkkëe;
      ConstraintLayout seventhSection = (ConstraintLayout) rootView.findViewById(id);
      if (seventhSection == null) {
        break missingId;
      }

      id = R.id.mkkkts;
      ConstraintLayout eighthSection = (ConstraintLayout) rootView.findViewById(id);
      if (eighthSection == null) {
        break missingId;
      }

      id = R.id.ëëseët;
      LinearLayout firstRow = (LinearLayout) rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      // Fourteen ImageViews are required in total: thirteen in a row starting here, and one more
      // after the RelativeLayout and LinearLayout group below, which is the one exposed as icon.
      id = R.id.hbëmkekë;
      ImageView firstIcon = (ImageView) rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.ëmëah;
      ImageView secondIcon = (ImageView) rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.ëa;
      ImageView thirdIcon = (ImageView) rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.hbantk;
      ImageView fourthIcon = (ImageView) rootView.findViewById(id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.lannovel;
      ImageView fifthIcon = (ImageView) rootView.findViewById(id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.nnban;
      ImageView sixthIcon = (ImageView) rootView.findViewById(id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.bbaëhser;
      ImageView seventhIcon = (ImageView) rootView.findViewById(id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = R.id.ttëba;
      ImageView eighthIcon = (ImageView) rootView.findViewById(id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.etabentë;
      ImageView ninthIcon = (ImageView) rootView.findViewById(id);
      if (ninthIcon == null) {
        break missingId;
      }

      id = R.id.bbërrrakh;
      ImageView tenthIcon = (ImageView) rootView.findViewById(id);
      if (tenthIcon == null) {
        break missingId;
      }

      id = R.id.mën;
      ImageView eleventhIcon = (ImageView) rootView.findViewById(id);
      if (eleventhIcon == null) {
        break missingId;
      }

      id = R.id.ëkëna;
      ImageView twelfthIcon = (ImageView) rootView.findViewById(id);
      if (twelfthIcon == null) {
        break missingId;
      }

      id = R.id.ktëah;
      ImageView thirteenthIcon = (ImageView) rootView.findViewById(id);
      if (thirteenthIcon == null) {
        break missingId;
      }

      // A RelativeLayout and then three LinearLayouts must be present. A missing one is reported
      // here before any of the later ImageView or TextView ids are checked.
      id = R.id.nrë;
      RelativeLayout relativeContainer = (RelativeLayout) rootView.findViewById(id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.ata;
      LinearLayout secondRow = (LinearLayout) rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.ërs;
      LinearLayout thirdRow = (LinearLayout) rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.herë;
      LinearLayout fourthRow = (LinearLayout) rootView.findViewById(id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.aerhhbat;
      ImageView fourteenthIcon = (ImageView) rootView.findViewById(id);
      if (fourteenthIcon == null) {
        break missingId;
      }

      // Eleven TextViews are checked in this run, then the divider, then three more. Of this run,
      // the third becomes titleText and the tenth and eleventh supply statusText and rateText.
      id = R.id.maëëa;
      TextView firstLabel = (TextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.ëhëëk;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.ëë;
      TextView thirdLabel = (TextView) rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.nkëanak;
      TextView fourthLabel = (TextView) rootView.findViewById(id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.ëeëamë;
      TextView fifthLabel = (TextView) rootView.findViewById(id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.ën;
      TextView sixthLabel = (TextView) rootView.findViewById(id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.tesae;
      TextView seventhLabel = (TextView) rootView.findViewById(id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.hbknnbha;
      TextView eighthLabel = (TextView) rootView.findViewById(id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.nmk;
      TextView ninthLabel = (TextView) rootView.findViewById(id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.ëës;
      TextView tenthLabel = (TextView) rootView.findViewById(id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.smarnba;
      TextView eleventhLabel = (TextView) rootView.findViewById(id);
      if (eleventhLabel == null) {
        break missingId;
      }

      // This lookup has no cast, so a view of any View subclass satisfies this id, and only its
      // absence makes bind fail.
      id = R.id.sa;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The twelfth and thirteenth TextViews found after the divider back dateText and
      // loginButton.
      id = R.id.eëhtë;
      TextView twelfthLabel = (TextView) rootView.findViewById(id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = R.id.rbëët;
      TextView thirteenthLabel = (TextView) rootView.findViewById(id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      // The final lookup. If it fails, the reported id is R.id.an, and every earlier view in the
      // order above has already been found.
      id = R.id.an;
      TextView fourteenthLabel = (TextView) rootView.findViewById(id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups returned non-null. The root cast still throws
      // ClassCastException if bind was given a tree whose root is not a ConstraintLayout.
      return new HomeBinding((ConstraintLayout) rootView, firstSection, secondSection,
          thirdSection, fourthSection, fifthSection, sixthSection, seventhSection, eighthSection,
          firstRow, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon,
          seventhIcon, eighthIcon, ninthIcon, tenthIcon, eleventhIcon, twelfthIcon,
          thirteenthIcon, relativeContainer, secondRow, thirdRow, fourthRow, fourteenthIcon,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          eighthLabel, ninthLabel, tenthLabel, eleventhLabel, divider, twelfthLabel,
          thirteenthLabel, fourteenthLabel);
    }
    // Because id was reassigned before every lookup, this resolves the id that failed to its full
    // package:type/entry name, which is appended to the prefix from StringDecryptor.decrypt to
    // form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
