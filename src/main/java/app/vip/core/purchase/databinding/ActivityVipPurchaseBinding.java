package app.vip.core.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;
import defPackage.AutoScrollBanner;

import trade.cleanup.matrices.paidguide.R;

/** The purchase page of {@code VipPurchaseActivity}: banner, goods list, two pay channels, agreement and the voice-over. */
public final class ActivityVipPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AutoScrollBanner banner;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout firstPayButton;

  @NonNull
  public final ImageView firstPayOption;

  @NonNull
  public final TextView firstPayText;

  @NonNull
  public final FrameLayout secondPayButton;

  @NonNull
  public final ImageView secondPayOption;

  @NonNull
  public final TextView secondPayText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView expandButton;

  @NonNull
  public final LottieAnimationView hornAnimation;

  @NonNull
  public final FrameLayout bottomContainer;

  public ActivityVipPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage,
      @NonNull AutoScrollBanner banner,
      @NonNull ImageView closeButton,
      @NonNull RecyclerView itemList,
      @NonNull TextView descriptionText,
      @NonNull FrameLayout firstPayButton,
      @NonNull ImageView firstPayOption,
      @NonNull TextView firstPayText,
      @NonNull FrameLayout secondPayButton,
      @NonNull ImageView secondPayOption,
      @NonNull TextView secondPayText,
      @NonNull TextView titleText,
      @NonNull ImageView favoriteImage,
      @NonNull TextView priceText,
      @NonNull TextView headerView,
      @NonNull TextView expandButton,
      @NonNull LottieAnimationView hornAnimation,
      @NonNull FrameLayout bottomContainer) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.banner = banner;
    this.closeButton = closeButton;
    this.itemList = itemList;
    this.descriptionText = descriptionText;
    this.firstPayButton = firstPayButton;
    this.firstPayOption = firstPayOption;
    this.firstPayText = firstPayText;
    this.secondPayButton = secondPayButton;
    this.secondPayOption = secondPayOption;
    this.secondPayText = secondPayText;
    this.titleText = titleText;
    this.favoriteImage = favoriteImage;
    this.priceText = priceText;
    this.headerView = headerView;
    this.expandButton = expandButton;
    this.hornAnimation = hornAnimation;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_purchase_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.vip_banner;
      AutoScrollBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.vip_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.vip_goods;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.vip_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.vip_pay_first;
      FrameLayout firstPayButton = rootView.findViewById(id);
      if (firstPayButton == null) {
        break missingId;
      }
      id = R.id.vip_pay_first_check;
      ImageView firstPayOption = rootView.findViewById(id);
      if (firstPayOption == null) {
        break missingId;
      }
      id = R.id.vip_pay_first_text;
      TextView firstPayText = rootView.findViewById(id);
      if (firstPayText == null) {
        break missingId;
      }
      id = R.id.vip_pay_second;
      FrameLayout secondPayButton = rootView.findViewById(id);
      if (secondPayButton == null) {
        break missingId;
      }
      id = R.id.vip_pay_second_check;
      ImageView secondPayOption = rootView.findViewById(id);
      if (secondPayOption == null) {
        break missingId;
      }
      id = R.id.vip_pay_second_text;
      TextView secondPayText = rootView.findViewById(id);
      if (secondPayText == null) {
        break missingId;
      }
      id = R.id.vip_purchase;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.vip_agree;
      ImageView favoriteImage = rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }
      id = R.id.vip_renew_tip;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.vip_agreement_link;
      TextView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.vip_horn;
      TextView expandButton = rootView.findViewById(id);
      if (expandButton == null) {
        break missingId;
      }
      id = R.id.vip_horn_anim;
      LottieAnimationView hornAnimation = rootView.findViewById(id);
      if (hornAnimation == null) {
        break missingId;
      }
      id = R.id.vip_horn_muted;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }
      return new ActivityVipPurchaseBinding((ConstraintLayout) rootView, logoImage, banner, closeButton, itemList, descriptionText, firstPayButton, firstPayOption, firstPayText, secondPayButton, secondPayOption, secondPayText, titleText, favoriteImage, priceText, headerView, expandButton, hornAnimation, bottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
