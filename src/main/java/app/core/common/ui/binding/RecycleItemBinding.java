package app.core.common.ui.binding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.documentcleaning.R;

/**
 * This class contains the ViewBinding for "rootLayout" layout file.
 *
 * In particular, it describes the assignments of the views described in
 * the corresponding layout XML file to the fields of this class.
 */
public final class RecycleItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The reference to the view with the "bind" id.
   * In the XML the id will look like: R.id.bind.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout bindFrame;

  /**
   * The reference to the view with the "titleText" id.
   * In the XML the id will look like: R.id.titleText.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  /**
   * The reference to the view with the "selectCheckBox" id.
   * In the XML the id will look like: R.id.selectCheckBox.
   */
  @androidx.annotation.NonNull
  public final android.widget.CheckBox selectCheckBox;

  /**
   * The reference to the view with the "contentLayout" id.
   * In the XML the id will look like: R.id.contentLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * The reference to the view with the "actionLayout" id.
   * In the XML the id will look like: R.id.actionLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout actionLayout;

  /**
   * The reference to the view with the "infoLayout" id.
   * In the XML the id will look like: R.id.infoLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout infoLayout;

  /**
   * The root view, referenced as a ConstraintLayout.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  /**
   * The reference to the view with the "recyclerView" id.
   * In the XML the id will look like: R.id.recyclerView.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The reference to the view with the "iconImage" id.
   * In the XML the id will look like: R.id.iconImage.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView iconImage;

  /**
   * The reference to the view with the "timeText" id.
   * In the XML the id will look like: R.id.timeText.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView timeText;

  /**
   * The reference to the view with the "sizeText" id.
   * In the XML the id will look like: R.id.sizeText.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView sizeText;

  public RecycleItemBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout bindFrame,
      @androidx.annotation.NonNull android.widget.TextView titleText,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      @androidx.annotation.NonNull android.widget.CheckBox selectCheckBox,
      @androidx.annotation.NonNull android.widget.LinearLayout contentLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout actionLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout infoLayout,
      @androidx.annotation.NonNull android.widget.RelativeLayout itemContainer,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.ImageView iconImage,
      @androidx.annotation.NonNull android.widget.TextView subtitleText,
      @androidx.annotation.NonNull android.widget.TextView detailText,
      @androidx.annotation.NonNull android.widget.TextView timeText,
      @androidx.annotation.NonNull android.widget.TextView sizeText) {
    this.rootView = rootView;
    this.bindFrame = bindFrame;
    this.titleText = titleText;
    this.selectCheckBox = selectCheckBox;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.infoLayout = infoLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.sizeText = sizeText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RecycleItemBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.rootLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecycleItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.bind;
      android.widget.FrameLayout bindFrame = rootView.findViewById(id);
      if (bindFrame == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      androidx.constraintlayout.widget.ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      android.widget.CheckBox selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      android.widget.LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      android.widget.LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      android.widget.LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      android.widget.RelativeLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      androidx.constraintlayout.widget.ConstraintLayout containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      android.widget.ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      android.widget.TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      android.widget.TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.timeText;
      android.widget.TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      android.widget.TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      return new RecycleItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bindFrame,
          titleText, headerLayout, selectCheckBox, contentLayout, actionLayout, infoLayout,
          itemContainer, containerLayout, recyclerView, iconImage, subtitleText, detailText, timeText,
          sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}
