package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.AnimatedNumberTextView;
import defPackage.CircularProgressView;
import defPackage.ExactHeightView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class PremiumGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyPanel;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CircularProgressView listView;

  @NonNull
  public final AnimatedNumberTextView bodyPanelLeft;

  public PremiumGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentPanel, @NonNull TextView titleText,
      @NonNull CircularProgressView listView, @NonNull ImageView iconImage,
      @NonNull ExactHeightView bodyPanelRight, @NonNull ConstraintLayout bodyPanel,
      @NonNull TextView subtitleText, @NonNull TextView bodyText, @NonNull ImageView logoImage,
      @NonNull TextView captionText, @NonNull TextView buttonText, @NonNull TextView footerText,
      @NonNull AnimatedNumberTextView bodyPanelLeft, @NonNull TextView listHeader,
      @NonNull TextView listFooter) {
    this.rootView = rootView;
    this.bodyPanel = bodyPanel;
    this.buttonText = buttonText;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.listView = listView;
    this.bodyPanelLeft = bodyPanelLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hënëmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumGuideBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ëëhtës;
      FrameLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.tër;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rekekb;
      CircularProgressView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.hmsstërm;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bmbhks;
      ExactHeightView bodyPanelRight = rootView.findViewById(id);
      if (bodyPanelRight == null) {
        break missingId;
      }

      id = R.id.rëts;
      ConstraintLayout bodyPanel = rootView.findViewById(id);
      if (bodyPanel == null) {
        break missingId;
      }

      id = R.id.ënkm;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hërtënhrb;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.smarnba;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.sa;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.eëhtë;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.rbëët;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.an;
      AnimatedNumberTextView bodyPanelLeft = rootView.findViewById(id);
      if (bodyPanelLeft == null) {
        break missingId;
      }

      id = R.id.taaësnësë;
      TextView listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.ënranhn;
      TextView listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      return new PremiumGuideBinding((ConstraintLayout) rootView, contentPanel, titleText, listView,
          iconImage, bodyPanelRight, bodyPanel, subtitleText, bodyText, logoImage, captionText,
          buttonText, footerText, bodyPanelLeft, listHeader, listFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[0],  new byte[0]).concat(missingId));
  }
}
