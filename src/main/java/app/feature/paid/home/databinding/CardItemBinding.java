package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import defPackage.AutoScrollRecyclerView;
import defPackage.TemperatureChartView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * A view binding for the {@code card_item} layout resource.
 *
 * <p>This class provides a direct way to access the views in a layout file using the
 * {@link androidx.viewbinding.ViewBinding} infrastructure.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class CardItemBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * The view with id {@code top_layout}.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The view with id {@code middle_layout}.
   */
  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * The view with id {@code bottom_layout}.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The view with id {@code lottie_view}.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The view with id {@code primary_card}.
   */
  @NonNull
  public final QMUIRoundLinearLayout primaryCard;

  /**
   * The view with id {@code secondary_card}.
   */
  @NonNull
  public final QMUIRoundLinearLayout secondaryCard;

  /**
   * The view with id {@code tertiary_card}.
   */
  @NonNull
  public final QMUIRoundLinearLayout tertiaryCard;

  /**
   * The view with id {@code round_layout_six}.
   */
  @NonNull
  public final QMUIRoundLinearLayout roundLayoutSix;

  /**
   * The view with id {@code round_layout_five}.
   */
  @NonNull
  public final QMUIRoundLinearLayout roundLayoutFive;

  /**
   * The view with id {@code linear_container}.
   */
  @NonNull
  public final LinearLayout linearContainer;

  /**
   * The view with id {@code round_layout_seven}.
   */
  @NonNull
  public final QMUIRoundLinearLayout roundLayoutSeven;

  /**
   * The view with id {@code round_layout_eight}.
   */
  @NonNull
  public final QMUIRoundLinearLayout roundLayoutEight;

  /**
   * The view with id {@code round_layout_nine}.
   */
  @NonNull
  public final QMUIRoundLinearLayout roundLayoutNine;

  /**
   * The view with id {@code auto_scroll_list}.
   */
  @NonNull
  public final AutoScrollRecyclerView specialView;

  /**
   * The view with id {@code title_text}.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The view with id {@code temperature_chart}.
   */
  @NonNull
  public final TemperatureChartView badgeView;

  /**
   * The view with id {@code label_text}.
   */
  @NonNull
  public final TextView labelText;

  /**
   * The view with id {@code value_text}.
   */
  @NonNull
  public final TextView valueText;

  /**
   * The view with id {@code hint_text}.
   */
  @NonNull
  public final TextView hintText;

  /**
   * The view with id {@code caption_text}.
   */
  @NonNull
  public final TextView captionText;

  /**
   * The view with id {@code footer_text}.
   */
  @NonNull
  public final TextView footerText;

  // Several of the passed views are required in the layout but not kept as fields.
  public CardItemBinding(@NonNull NestedScrollView root, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull QMUIConstraintLayout constraintCard,
      @NonNull ConstraintLayout bottomLayout, @NonNull LottieAnimationView lottieView,
      @NonNull QMUIRoundLinearLayout primaryCard, @NonNull QMUIRoundLinearLayout secondaryCard,
      @NonNull QMUIRoundLinearLayout tertiaryCard, @NonNull QMUIRoundLinearLayout roundLayoutSix,
      @NonNull QMUIRoundLinearLayout roundLayoutFive, @NonNull LinearLayout linearContainer,
      @NonNull QMUIRoundLinearLayout extraCard, @NonNull QMUIRoundLinearLayout roundLayoutSeven,
      @NonNull QMUIRoundLinearLayout roundLayoutEight,
      @NonNull QMUIRoundLinearLayout roundLayoutNine, @NonNull AutoScrollRecyclerView specialView,
      @NonNull TextView titleText, @NonNull TemperatureChartView badgeView,
      @NonNull TextView labelText, @NonNull TextView extraText, @NonNull TextView valueText,
      @NonNull TextView hintText, @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull TextView iconLeft, @NonNull TextView iconCenter, @NonNull TextView iconRight,
      @NonNull TextView subLeft, @NonNull TextView subCenter, @NonNull TextView subRight,
      @NonNull TextView badgeRed) {
    this.root = root;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.lottieView = lottieView;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.tertiaryCard = tertiaryCard;
    this.roundLayoutSix = roundLayoutSix;
    this.roundLayoutFive = roundLayoutFive;
    this.linearContainer = linearContainer;
    this.roundLayoutSeven = roundLayoutSeven;
    this.roundLayoutEight = roundLayoutEight;
    this.roundLayoutNine = roundLayoutNine;
    this.specialView = specialView;
    this.titleText = titleText;
    this.badgeView = badgeView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates and binds a view hierarchy for the {@code card_item} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a view hierarchy for the {@code card_item} layout resource.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The view to which the layout will be added if {@code attachToParent} is true.
   * @param attachToParent Whether to add the inflated view hierarchy to the supplied {@code parent}
   *        view.
   *
   * @return A new instance of this binding class containing the inflated layout.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the provided view hierarchy {@code rootView}.
   *
   * @param rootView The view hierarchy to bind, containing the layout to be bound.
   *
   * @return A new instance of this binding class containing the views in {@code rootView}.
   *
   * @throws NullPointerException When a required view is missing.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Missing required view, exit with exception message.
    id_finding : {
      // View with ID id.top_layout.
      ConstraintLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        id = R.id.top_layout;
        break id_finding;
      }

      // View with ID id.middle_layout.
      ConstraintLayout middleLayout = rootView.findViewById(R.id.middle_layout);
      if (middleLayout == null) {
        id = R.id.middle_layout;
        break id_finding;
      }

      // View with ID id.constraint_card.
      QMUIConstraintLayout constraintCard = rootView.findViewById(R.id.constraint_card);
      if (constraintCard == null) {
        id = R.id.constraint_card;
        break id_finding;
      }

      // View with ID id.bottom_layout.
      ConstraintLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break id_finding;
      }

      // View with ID id.lottie_view.
      LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
      if (lottieView == null) {
        id = R.id.lottie_view;
        break id_finding;
      }

      // View with ID id.primary_card.
      QMUIRoundLinearLayout primaryCard = rootView.findViewById(R.id.primary_card);
      if (primaryCard == null) {
        id = R.id.primary_card;
        break id_finding;
      }

      // View with ID id.secondary_card.
      QMUIRoundLinearLayout secondaryCard = rootView.findViewById(R.id.secondary_card);
      if (secondaryCard == null) {
        id = R.id.secondary_card;
        break id_finding;
      }

      // View with ID id.tertiary_card.
      QMUIRoundLinearLayout tertiaryCard = rootView.findViewById(R.id.tertiary_card);
      if (tertiaryCard == null) {
        id = R.id.tertiary_card;
        break id_finding;
      }

      // View with ID id.round_layout_six.
      QMUIRoundLinearLayout roundLayoutSix = rootView.findViewById(R.id.round_layout_six);
      if (roundLayoutSix == null) {
        id = R.id.round_layout_six;
        break id_finding;
      }

      // View with ID id.round_layout_five.
      QMUIRoundLinearLayout roundLayoutFive = rootView.findViewById(R.id.round_layout_five);
      if (roundLayoutFive == null) {
        id = R.id.round_layout_five;
        break id_finding;
      }

      // View with ID id.linear_container.
      LinearLayout linearContainer = rootView.findViewById(R.id.linear_container);
      if (linearContainer == null) {
        id = R.id.linear_container;
        break id_finding;
      }

      // View with ID id.extra_card.
      QMUIRoundLinearLayout extraCard = rootView.findViewById(R.id.extra_card);
      if (extraCard == null) {
        id = R.id.extra_card;
        break id_finding;
      }

      // View with ID id.round_layout_seven.
      QMUIRoundLinearLayout roundLayoutSeven = rootView.findViewById(R.id.round_layout_seven);
      if (roundLayoutSeven == null) {
        id = R.id.round_layout_seven;
        break id_finding;
      }

      // View with ID id.round_layout_eight.
      QMUIRoundLinearLayout roundLayoutEight = rootView.findViewById(R.id.round_layout_eight);
      if (roundLayoutEight == null) {
        id = R.id.round_layout_eight;
        break id_finding;
      }

      // View with ID id.round_layout_nine.
      QMUIRoundLinearLayout roundLayoutNine = rootView.findViewById(R.id.round_layout_nine);
      if (roundLayoutNine == null) {
        id = R.id.round_layout_nine;
        break id_finding;
      }

      // View with ID id.auto_scroll_list.
      AutoScrollRecyclerView specialView = rootView.findViewById(R.id.auto_scroll_list);
      if (specialView == null) {
        id = R.id.auto_scroll_list;
        break id_finding;
      }

      // View with ID id.title_text.
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break id_finding;
      }

      // View with ID id.temperature_chart.
      TemperatureChartView badgeView = rootView.findViewById(R.id.temperature_chart);
      if (badgeView == null) {
        id = R.id.temperature_chart;
        break id_finding;
      }

      // View with ID id.label_text.
      TextView labelText = rootView.findViewById(R.id.label_text);
      if (labelText == null) {
        id = R.id.label_text;
        break id_finding;
      }

      // View with ID id.extra_text.
      TextView extraText = rootView.findViewById(R.id.extra_text);
      if (extraText == null) {
        id = R.id.extra_text;
        break id_finding;
      }

      // View with ID id.value_text.
      TextView valueText = rootView.findViewById(R.id.value_text);
      if (valueText == null) {
        id = R.id.value_text;
        break id_finding;
      }

      // View with ID id.hint_text.
      TextView hintText = rootView.findViewById(R.id.hint_text);
      if (hintText == null) {
        id = R.id.hint_text;
        break id_finding;
      }

      // View with ID id.caption_text.
      TextView captionText = rootView.findViewById(R.id.caption_text);
      if (captionText == null) {
        id = R.id.caption_text;
        break id_finding;
      }

      // View with ID id.footer_text.
      TextView footerText = rootView.findViewById(R.id.footer_text);
      if (footerText == null) {
        id = R.id.footer_text;
        break id_finding;
      }

      // View with ID id.icon_left.
      TextView iconLeft = rootView.findViewById(R.id.icon_left);
      if (iconLeft == null) {
        id = R.id.icon_left;
        break id_finding;
      }

      // View with ID id.icon_center.
      TextView iconCenter = rootView.findViewById(R.id.icon_center);
      if (iconCenter == null) {
        id = R.id.icon_center;
        break id_finding;
      }

      // View with ID id.icon_right.
      TextView iconRight = rootView.findViewById(R.id.icon_right);
      if (iconRight == null) {
        id = R.id.icon_right;
        break id_finding;
      }

      // View with ID id.sub_left.
      TextView subLeft = rootView.findViewById(R.id.sub_left);
      if (subLeft == null) {
        id = R.id.sub_left;
        break id_finding;
      }

      // View with ID id.sub_center.
      TextView subCenter = rootView.findViewById(R.id.sub_center);
      if (subCenter == null) {
        id = R.id.sub_center;
        break id_finding;
      }

      // View with ID id.sub_right.
      TextView subRight = rootView.findViewById(R.id.sub_right);
      if (subRight == null) {
        id = R.id.sub_right;
        break id_finding;
      }

      // View with ID id.badge_red.
      TextView badgeRed = rootView.findViewById(R.id.badge_red);
      if (badgeRed == null) {
        id = R.id.badge_red;
        break id_finding;
      }

      return new CardItemBinding((NestedScrollView) rootView, topLayout, middleLayout,
          constraintCard, bottomLayout, lottieView, primaryCard, secondaryCard, tertiaryCard,
          roundLayoutSix, roundLayoutFive, linearContainer, extraCard, roundLayoutSeven,
          roundLayoutEight, roundLayoutNine, specialView, titleText, badgeView, labelText,
          extraText, valueText, hintText, captionText, footerText, iconLeft, iconCenter, iconRight,
          subLeft, subCenter, subRight, badgeRed);
    }
        String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat
    (resourceName));
  }
}
