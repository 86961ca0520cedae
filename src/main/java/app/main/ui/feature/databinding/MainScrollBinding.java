/*
 * Maps the main_scroll layout, rooted in a NestedScrollView, to final typed fields for its
 * constraint layouts, frame container, icons, list and text views. inflate expands the layout,
 * attaches it only when asked, and forwards the root to bind. bind looks up thirty child ids one
 * after another, stopping at the first that is missing, and calls the constructor only when all
 * thirty exist. A missing id is reported as a NullPointerException whose message ends in that id's
 * resource name. A root that is not a NestedScrollView fails with ClassCastException only once
 * every lookup has passed.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.powersavingmode.R;

/**
 * Fields are final and assigned only in the constructor, so they stay bound to the one view tree
 * handed to bind.
 */
public final class MainScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  /**
   * listView is the only RecyclerView looked up here; nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  /**
   * Takes the root plus thirty views in exactly bind's lookup order, so arguments of equal type,
   * such as the eight ImageViews, must not be reordered. Twenty-three of the thirty are kept in
   * fields beside the root.
   */
  public MainScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout startLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout modeLayout, @NonNull ConstraintLayout scheduleLayout,
      @NonNull ConstraintLayout sliderLayout, @NonNull ConstraintLayout summaryLayout,
      @NonNull ConstraintLayout chartLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout cardLayout, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView extraIconOne, @NonNull ImageView extraIconTwo,
      @NonNull ImageView extraIconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull TextView extraTextOne, @NonNull TextView extraTextTwo,
      @NonNull TextView extraTextThree, @NonNull TextView extraTextFour,
      @NonNull TextView summaryText, @NonNull TextView detailText,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.startLayout = startLayout;
    this.toolbarLayout = toolbarLayout;
    this.bodyLayout = bodyLayout;
    this.modeLayout = modeLayout;
    this.scheduleLayout = scheduleLayout;
    this.sliderLayout = sliderLayout;
    this.summaryLayout = summaryLayout;
    this.chartLayout = chartLayout;
    this.footerLayout = footerLayout;
    this.cardLayout = cardLayout;
    this.frameContainer = frameContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.listView = listView;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  /**
   * Returns the NestedScrollView stored by the constructor, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the NestedScrollView itself, which bind casts;
    // with true, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.main_scroll, parent, false);
    // Only now is the root added, at the end of the parent's children; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScrollBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in an exception naming its resource.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if main_card_layout is
    // absent, the ten layouts before it were found and the throw reports R.id.main_card_layout.
    missingId: {
      // When several ids are absent, only the earliest in this sequence is reported.
      id = R.id.main_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.main_start_layout;
      ConstraintLayout startLayout = (ConstraintLayout) rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.main_body_layout;
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.main_mode_layout;
      ConstraintLayout modeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.main_schedule_layout;
      ConstraintLayout scheduleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.main_slider_layout;
      ConstraintLayout sliderLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.main_summary_layout;
      ConstraintLayout summaryLayout = (ConstraintLayout) rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.main_chart_layout;
      ConstraintLayout chartLayout = (ConstraintLayout) rootView.findViewById(id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.main_footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.main_card_layout;
      ConstraintLayout cardLayout = (ConstraintLayout) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      // This is the single FrameLayout lookup. A view with this id but of another type throws
      // ClassCastException, which bypasses the labelled block.
      id = R.id.main_frame_container;
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.main_icon_one;
      ImageView iconOne = (ImageView) rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.main_icon_two;
      ImageView iconTwo = (ImageView) rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.main_icon_three;
      ImageView iconThree = (ImageView) rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      // The three extra icons sit between iconThree and iconFour in both the lookup order and the
      // constructor's parameter list.
      id = R.id.main_extra_icon_one;
      ImageView extraIconOne = (ImageView) rootView.findViewById(id);
      if (extraIconOne == null) {
        break missingId;
      }

      id = R.id.main_extra_icon_two;
      ImageView extraIconTwo = (ImageView) rootView.findViewById(id);
      if (extraIconTwo == null) {
        break missingId;
      }

      id = R.id.main_extra_icon_three;
      ImageView extraIconThree = (ImageView) rootView.findViewById(id);
      if (extraIconThree == null) {
        break missingId;
      }

      id = R.id.main_icon_four;
      ImageView iconFour = (ImageView) rootView.findViewById(id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.main_icon_five;
      ImageView iconFive = (ImageView) rootView.findViewById(id);
      if (iconFive == null) {
        break missingId;
      }

      // Cast to RecyclerView; a different view type registered under this id fails here rather
      // than at first use.
      id = R.id.main_list_view;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The four extra text lookups come right after titleText and before summaryText, matching
      // the constructor's parameters.
      id = R.id.main_extra_text_one;
      TextView extraTextOne = (TextView) rootView.findViewById(id);
      if (extraTextOne == null) {
        break missingId;
      }

      id = R.id.main_extra_text_two;
      TextView extraTextTwo = (TextView) rootView.findViewById(id);
      if (extraTextTwo == null) {
        break missingId;
      }

      id = R.id.main_extra_text_three;
      TextView extraTextThree = (TextView) rootView.findViewById(id);
      if (extraTextThree == null) {
        break missingId;
      }

      id = R.id.main_extra_text_four;
      TextView extraTextFour = (TextView) rootView.findViewById(id);
      if (extraTextFour == null) {
        break missingId;
      }

      id = R.id.main_summary_text;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.main_detail_text;
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.main_value_text;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // Thirtieth and final lookup; once it succeeds, control reaches the return and the block
      // never falls through.
      id = R.id.main_footer_text;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, so a wrong root type throws
      // ClassCastException after all thirty children were found rather than before.
      return new MainScrollBinding((NestedScrollView) rootView, headerLayout, startLayout,
          toolbarLayout, bodyLayout, modeLayout, scheduleLayout, sliderLayout, summaryLayout,
          chartLayout, footerLayout, cardLayout, frameContainer, iconOne, iconTwo, iconThree,
          extraIconOne, extraIconTwo, extraIconThree,
          iconFour, iconFive, listView, titleText, extraTextOne, extraTextTwo, extraTextThree,
          extraTextFour, summaryText, detailText, valueText, footerText);
    }
    // Reached only via a break from the block above; getResourceName converts the remembered id
    // into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the text from StringDecryptor.decrypt followed by that resource
    // name.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
