package guide.app.core.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

/** The purchase page of {@code PurchaseActivity}: goods list, pay channels, agreement and the voice-over button. */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RadioGroup rgPayOption;

  @NonNull
  public final RadioButton rbPayOptionA;

  @NonNull
  public final RadioButton rbPayOptionB;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvRenewTip;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnHorn;

  @NonNull
  public final LottieAnimationView hornAnimView;

  @NonNull
  public final ImageView ivHornMuted;

  public ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground,
      @NonNull ConstraintLayout layoutPanel,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle,
      @NonNull RecyclerView rvGoods,
      @NonNull RadioGroup rgPayOption,
      @NonNull RadioButton rbPayOptionA,
      @NonNull RadioButton rbPayOptionB,
      @NonNull View divider,
      @NonNull ImageView ivAgree,
      @NonNull TextView tvRenewTip,
      @NonNull TextView tvAgreement,
      @NonNull TextView btnPurchase,
      @NonNull ImageView btnClose,
      @NonNull FrameLayout btnHorn,
      @NonNull LottieAnimationView hornAnimView,
      @NonNull ImageView ivHornMuted) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layoutPanel = layoutPanel;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.rvGoods = rvGoods;
    this.rgPayOption = rgPayOption;
    this.rbPayOptionA = rbPayOptionA;
    this.rbPayOptionB = rbPayOptionB;
    this.divider = divider;
    this.ivAgree = ivAgree;
    this.tvRenewTip = tvRenewTip;
    this.tvAgreement = tvAgreement;
    this.btnPurchase = btnPurchase;
    this.btnClose = btnClose;
    this.btnHorn = btnHorn;
    this.hornAnimView = hornAnimView;
    this.ivHornMuted = ivHornMuted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.vip_panel;
      ConstraintLayout layoutPanel = rootView.findViewById(id);
      if (layoutPanel == null) {
        break missingId;
      }
      id = R.id.vip_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.vip_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.vip_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }
      id = R.id.vip_pay_options;
      RadioGroup rgPayOption = rootView.findViewById(id);
      if (rgPayOption == null) {
        break missingId;
      }
      id = R.id.pay_option_a;
      RadioButton rbPayOptionA = rootView.findViewById(id);
      if (rbPayOptionA == null) {
        break missingId;
      }
      id = R.id.pay_option_b;
      RadioButton rbPayOptionB = rootView.findViewById(id);
      if (rbPayOptionB == null) {
        break missingId;
      }
      id = R.id.vip_divider_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.vip_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }
      id = R.id.vip_renew_tip;
      TextView tvRenewTip = rootView.findViewById(id);
      if (tvRenewTip == null) {
        break missingId;
      }
      id = R.id.vip_agreement_link;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }
      id = R.id.vip_purchase;
      TextView btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }
      id = R.id.vip_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.vip_horn;
      FrameLayout btnHorn = rootView.findViewById(id);
      if (btnHorn == null) {
        break missingId;
      }
      id = R.id.vip_horn_anim;
      LottieAnimationView hornAnimView = rootView.findViewById(id);
      if (hornAnimView == null) {
        break missingId;
      }
      id = R.id.vip_horn_muted;
      ImageView ivHornMuted = rootView.findViewById(id);
      if (ivHornMuted == null) {
        break missingId;
      }
      return new ActivityVipBinding((ConstraintLayout) rootView, ivBackground, layoutPanel, tvTitle, tvSubtitle, rvGoods, rgPayOption, rbPayOptionA, rbPayOptionB, divider, ivAgree, tvRenewTip, tvAgreement, btnPurchase, btnClose, btnHorn, hornAnimView, ivHornMuted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
