/*
 * Ties a pager screen's twelve child views, including a radio group of five tabs and a ViewPager,
 * to typed final references. Both inflate overloads create the screen layout and pass it to bind,
 * which looks up each child by id in a fixed order. bind builds the binding only if every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first missing id's resource.
 * Callers then work with the stored tab buttons, title and pager through this object instead of
 * repeating the lookups.
 */
package app.core.common.ui.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.downloadcleaning.R;

public final class ScreenPagerBinding implements ViewBinding {
  /**
   * Top view of the screen, handed back by getRoot; it is the exact view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final RadioButton thirdTab;

  @NonNull
  public final RadioButton fourthTab;

  @NonNull
  public final RadioButton fifthTab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  // Only some of the looked-up views are kept as fields.
  public ScreenPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView iconImage, @NonNull ImageView middleImage, @NonNull ImageView actionImage,
      @NonNull RadioGroup tabGroup, @NonNull RadioButton firstTab, @NonNull RadioButton secondTab,
      @NonNull RadioButton thirdTab, @NonNull RadioButton fourthTab, @NonNull RadioButton fifthTab,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.tabGroup = tabGroup;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root has no parent-derived layout params.
   */
  @NonNull
  public static ScreenPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching
    // happens through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.tër, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root has to be a ConstraintLayout, because the constructor call casts it; a
   * different root type fails with ClassCastException only after all twelve lookups pass.
   */
  @NonNull
  public static ScreenPagerBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    // Because id is reassigned right before each lookup, a break leaves it holding the failing
    // child's id; if viewPager alone were absent, the eleven earlier lookups have succeeded and id
    // is the pager's.
    missingId: {
      id = R.id.tër;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bakkëkmë;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mkkkts;
      // middleImage is not stored by the constructor, but the screen is still rejected here if it
      // is missing.
      ImageView middleImage = rootView.findViewById(id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.ëëseët;
      ImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.tnmnns;
      RadioGroup tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // The five tab buttons are looked up one by one after the group; bind does not check whether
      // they actually sit inside tabGroup.
      id = R.id.tneë;
      RadioButton firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.hë;
      RadioButton secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.hëtëke;
      RadioButton thirdTab = rootView.findViewById(id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.hbëmkekë;
      RadioButton fourthTab = rootView.findViewById(id);
      if (fourthTab == null) {
        break missingId;
      }

      id = R.id.ëmëah;
      RadioButton fifthTab = rootView.findViewById(id);
      if (fifthTab == null) {
        break missingId;
      }

      id = R.id.aekktës;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bmbhks;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when every lookup produced a non-null view.
      return new ScreenPagerBinding((ConstraintLayout) rootView, container, iconImage, middleImage,
          actionImage, tabGroup, firstTab, secondTab, thirdTab, fourthTab, fifthTab, titleText,
          viewPager);
    }
    // getResourceName turns the int id into a readable package:type/entry name, and throws
    // Resources.NotFoundException if the id does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to StringDecryptor's result, so the exception identifies the
    // view the layout lacks.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
