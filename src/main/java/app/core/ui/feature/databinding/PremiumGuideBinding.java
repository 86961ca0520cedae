/*
 * Binds a layout rooted at a ConstraintLayout holding text views, images, a FrameLayout, a nested
 * ConstraintLayout and three custom views from defPackage. inflate creates the tree and delegates
 * to bind, which walks fifteen child ids one after another and stops at the first absent view. The
 * constructor receives every looked-up view. The public final fields expose the views directly,
 * set once at construction, so a binding never changes which views it points at.
 */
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
  public final CircularProgressView contentPanel;

  @NonNull
  public final AnimatedNumberTextView listView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ExactHeightView progressLabel;

  @NonNull
  public final TextView headerText;

  /**
   * Argument order follows the lookup order in bind, not the field declaration order. A new view
   * must therefore go in the same position in both this parameter list and the call at the end of
   * bind. With eight TextView parameters, a misplaced argument still compiles and silently swaps
   * two fields.
   */
  public PremiumGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull TextView titleText,
      @NonNull CircularProgressView contentPanel, @NonNull ImageView iconImage,
      @NonNull ExactHeightView progressLabel, @NonNull ConstraintLayout bodyPanel,
      @NonNull TextView subtitleText, @NonNull TextView bodyText, @NonNull ImageView logoImage,
      @NonNull TextView captionText, @NonNull TextView buttonText, @NonNull TextView footerText,
      @NonNull AnimatedNumberTextView listView, @NonNull TextView headerText,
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
    this.contentPanel = contentPanel;
    this.listView = listView;
    this.loadingView = loadingView;
    this.progressLabel = progressLabel;
    this.headerText = headerText;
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
    // The parent supplies layout params only; adding the view afterwards keeps the inflated root,
    // not the parent, as the value given to bind.
    View root = inflater.inflate(R.layout.paid_guide_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumGuideBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    // Each step reassigns id before its lookup, so whichever check breaks out, id names that view.
    // For example, if the bodyPanel lookup (the sixth) fails after five successes, the message
    // names the bodyPanel id. findViewById searches all descendants of rootView, so views need not
    // be direct children.
    missingId: {
      id = R.id.ëëhtës;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tër;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rekekb;
      CircularProgressView contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.hmsstërm;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bmbhks;
      ExactHeightView progressLabel = rootView.findViewById(id);
      if (progressLabel == null) {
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
      AnimatedNumberTextView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.taaësnësë;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ënranhn;
      TextView listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type fails here with a ClassCastException rather than the missing-view error below.
      return new PremiumGuideBinding((ConstraintLayout) rootView, loadingView, titleText, contentPanel,
          iconImage, progressLabel, bodyPanel, subtitleText, bodyText, logoImage, captionText,
          buttonText, footerText, listView, headerText, listFooter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message prefix so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[0],  new byte[0]).concat(missingId));
  }
}
