package app.cleaner.main.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import defPackage.AutoScrollRecyclerView;
import defPackage.TemperatureChartView;

import trade.cleanup.matrices.paidhome.R;

/** A view binding for the {@code home} layout resource: the cooling hub page. */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TemperatureChartView temperatureChart;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final QMUIRoundLinearLayout imageContainer;

  @NonNull
  public final AutoScrollRecyclerView bannerView;

  @NonNull
  public final AutoScrollRecyclerView specialView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final QMUIRoundLinearLayout roundLayoutEight;

  @NonNull
  public final TextView resultButton;

  @NonNull
  public final TextView startupButton;

  @NonNull
  public final TextView receiverButton;

  @NonNull
  public final TextView shortcutButton;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final TextView broadcastButton;

  @NonNull
  public final TextView noticeButton;

  public HomeBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout topLayout,
      @NonNull TextView titleText,
      @NonNull TextView footerText,
      @NonNull TemperatureChartView temperatureChart,
      @NonNull TextView firstTab,
      @NonNull TextView secondTab,
      @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout secondPanel,
      @NonNull QMUIRoundLinearLayout imageContainer,
      @NonNull AutoScrollRecyclerView bannerView,
      @NonNull AutoScrollRecyclerView specialView,
      @NonNull LinearLayout bottomLayout,
      @NonNull TextView labelText,
      @NonNull QMUIRoundLinearLayout roundLayoutEight,
      @NonNull TextView resultButton,
      @NonNull TextView startupButton,
      @NonNull TextView receiverButton,
      @NonNull TextView shortcutButton,
      @NonNull TextView messageButton,
      @NonNull TextView broadcastButton,
      @NonNull TextView noticeButton) {
    this.root = root;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.footerText = footerText;
    this.temperatureChart = temperatureChart;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.imageContainer = imageContainer;
    this.bannerView = bannerView;
    this.specialView = specialView;
    this.bottomLayout = bottomLayout;
    this.labelText = labelText;
    this.roundLayoutEight = roundLayoutEight;
    this.resultButton = resultButton;
    this.startupButton = startupButton;
    this.receiverButton = receiverButton;
    this.shortcutButton = shortcutButton;
    this.messageButton = messageButton;
    this.broadcastButton = broadcastButton;
    this.noticeButton = noticeButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    id_finding: {
      LinearLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        id = R.id.top_layout;
        break id_finding;
      }
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break id_finding;
      }
      TextView footerText = rootView.findViewById(R.id.footer_text);
      if (footerText == null) {
        id = R.id.footer_text;
        break id_finding;
      }
      TemperatureChartView temperatureChart = rootView.findViewById(R.id.temperature_chart);
      if (temperatureChart == null) {
        id = R.id.temperature_chart;
        break id_finding;
      }
      TextView firstTab = rootView.findViewById(R.id.first_tab);
      if (firstTab == null) {
        id = R.id.first_tab;
        break id_finding;
      }
      TextView secondTab = rootView.findViewById(R.id.second_tab);
      if (secondTab == null) {
        id = R.id.second_tab;
        break id_finding;
      }
      LinearLayout firstPanel = rootView.findViewById(R.id.first_panel);
      if (firstPanel == null) {
        id = R.id.first_panel;
        break id_finding;
      }
      LinearLayout secondPanel = rootView.findViewById(R.id.second_panel);
      if (secondPanel == null) {
        id = R.id.second_panel;
        break id_finding;
      }
      QMUIRoundLinearLayout imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        id = R.id.image_container;
        break id_finding;
      }
      AutoScrollRecyclerView bannerView = rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        id = R.id.banner_view;
        break id_finding;
      }
      AutoScrollRecyclerView specialView = rootView.findViewById(R.id.special_view);
      if (specialView == null) {
        id = R.id.special_view;
        break id_finding;
      }
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break id_finding;
      }
      TextView labelText = rootView.findViewById(R.id.label_text);
      if (labelText == null) {
        id = R.id.label_text;
        break id_finding;
      }
      QMUIRoundLinearLayout roundLayoutEight = rootView.findViewById(R.id.round_layout_eight);
      if (roundLayoutEight == null) {
        id = R.id.round_layout_eight;
        break id_finding;
      }
      TextView resultButton = rootView.findViewById(R.id.result_button);
      if (resultButton == null) {
        id = R.id.result_button;
        break id_finding;
      }
      TextView startupButton = rootView.findViewById(R.id.startup_button);
      if (startupButton == null) {
        id = R.id.startup_button;
        break id_finding;
      }
      TextView receiverButton = rootView.findViewById(R.id.receiver_button);
      if (receiverButton == null) {
        id = R.id.receiver_button;
        break id_finding;
      }
      TextView shortcutButton = rootView.findViewById(R.id.shortcut_button);
      if (shortcutButton == null) {
        id = R.id.shortcut_button;
        break id_finding;
      }
      TextView messageButton = rootView.findViewById(R.id.message_button);
      if (messageButton == null) {
        id = R.id.message_button;
        break id_finding;
      }
      TextView broadcastButton = rootView.findViewById(R.id.broadcast_button);
      if (broadcastButton == null) {
        id = R.id.broadcast_button;
        break id_finding;
      }
      TextView noticeButton = rootView.findViewById(R.id.notice_button);
      if (noticeButton == null) {
        id = R.id.notice_button;
        break id_finding;
      }
      return new HomeBinding((NestedScrollView) rootView, topLayout, titleText, footerText, temperatureChart, firstTab, secondTab, firstPanel, secondPanel, imageContainer, bannerView, specialView, bottomLayout, labelText, roundLayoutEight, resultButton, startupButton, receiverButton, shortcutButton, messageButton, broadcastButton, noticeButton);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
