/*
 * Gives typed access to a ConstraintLayout-rooted layout with a RadioGroup, two RadioButtons, two
 * RecyclerViews, three images, five text views and a custom OptionListView. inflate builds the
 * tree and passes it to bind, which resolves fourteen child ids in a fixed order. bind throws at
 * the first missing id, naming it. Only a fully resolved tree yields a RadioListBinding, and its
 * final fields stay fixed after construction.
 */
package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import defPackage.OptionListView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class RadioListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final OptionListView optionList;

  @NonNull
  public final TextView vipText;

  /**
   * In bind, rootView and root are the same view cast to ConstraintLayout. The remaining
   * parameters follow bind's lookup order, so changing the layout means editing this list and the
   * call at the end of bind in step.
   */
  public RadioListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView headerImage, @NonNull ImageView footerImage, @NonNull ImageView iconImage,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull RadioGroup optionGroup, @NonNull RecyclerView tabList,
      @NonNull RecyclerView secondaryList, @NonNull TextView vipText,
      @NonNull TextView buyButton, @NonNull TextView titleText, @NonNull TextView noteLabel,
      @NonNull TextView bottomLabel, @NonNull OptionListView optionList) {
    this.rootView = rootView;
    this.footerImage = footerImage;
    this.headerImage = headerImage;
    this.bottomLabel = bottomLabel;
    this.firstOption = firstOption;
    this.optionGroup = optionGroup;
    this.buyButton = buyButton;
    this.titleText = titleText;
    this.tabList = tabList;
    this.secondOption = secondOption;
    this.secondaryList = secondaryList;
    this.optionList = optionList;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params suited to the parent while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.paid_wallpaper_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    // Lookups run in the listed order, so when several views are absent only the first in this
    // order is reported. For example, if both radio buttons are missing, only the first option's
    // id appears in the message.
    missingId: {
      // This cast runs before any lookup, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.mkkkts;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ka;
      ImageView footerImage = rootView.findViewById(id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.hëtëke;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // Both radio buttons are resolved by their own ids under rootView, separately from the group
      // found afterwards; nothing here checks that they sit inside that group.
      id = R.id.pay_option_first;
      RadioButton firstOption = rootView.findViewById(id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.pay_option_second;
      RadioButton secondOption = rootView.findViewById(id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.aekktës;
      RadioGroup optionGroup = rootView.findViewById(id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.ërhëa;
      RecyclerView tabList = rootView.findViewById(id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.ëëëën;
      RecyclerView secondaryList = rootView.findViewById(id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.ehhn;
      TextView vipText = rootView.findViewById(id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.nak;
      TextView buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.ëëtsksëha;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ahasaehe;
      TextView noteLabel = rootView.findViewById(id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.nmh;
      TextView bottomLabel = rootView.findViewById(id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.tmketëëër;
      OptionListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      return new RadioListBinding((ConstraintLayout) rootView, root, headerImage, footerImage,
          iconImage, firstOption, secondOption, optionGroup, tabList, secondaryList, vipText,
          buyButton, titleText, noteLabel, bottomLabel, optionList);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName converts it
    // to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[0],  new byte[0]).concat(missingId));
  }
}
