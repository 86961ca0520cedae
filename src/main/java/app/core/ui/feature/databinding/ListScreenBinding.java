/*
 * Gives typed access to a list-style screen with two radio options, a RecyclerView and several
 * text and image views. Inflation delegates to bind, which casts the root first and then resolves
 * twenty child ids in a fixed order. The first missing id ends the block and is reported in a
 * NullPointerException. Only ten of the resolved children, plus the root, become fields; the rest
 * must still exist for binding to succeed.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView footerText;

  /**
   * The second argument is the same root again, supplied by bind; like the other arguments without
   * a matching field, it is not stored.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView animationView, @NonNull ImageView leftIcon,
      @NonNull ImageView secondImage, @NonNull ImageView rightIcon, @NonNull ImageView fourthImage,
      @NonNull TextView titleText, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull NestedScrollView scrollView, @NonNull RadioButton firstRadio,
      @NonNull RadioButton secondRadio, @NonNull RadioGroup optionGroup,
      @NonNull RecyclerView itemList, @NonNull TextView firstText, @NonNull TextView infoText,
      @NonNull TextView thirdText, @NonNull TextView agreementText, @NonNull TextView fifthText,
      @NonNull TextView footerText, @NonNull TextView seventhText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.optionGroup = optionGroup;
    this.itemList = itemList;
    this.infoText = infoText;
    this.agreementText = agreementText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve layout parameters; attachment waits for the explicit
    // addView.
    View root = inflater.inflate(R.layout.hë, parent, false);
    // Runs only for attachToParent true, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is checked, unlike the other bindings, which cast at
    // construction.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A missing view leaves the block with its id kept for the error message.
    missingId: {
      // The id bskm is bound as an ImageView in the guided form layout but as a
      // LottieAnimationView here; each layout declares its own view class for a shared id, and a
      // mismatch fails the assignment with ClassCastException.
      id = R.id.bskm;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.mkkkts;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ëëseët;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ka;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ërtrnëbs;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.emënrek;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.kr;
      ImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.hbëmkekë;
      ImageView sixthImage = rootView.findViewById(id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.ktëah;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Both radio buttons are required along with their group; no checked state is set here, so
      // any initial selection comes from the layout.
      id = R.id.pay_option_one;
      RadioButton firstRadio = rootView.findViewById(id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.pay_option_two;
      RadioButton secondRadio = rootView.findViewById(id);
      if (secondRadio == null) {
        break missingId;
      }

      // This group id is also bound to a RadioGroup by the guided form binding.
      id = R.id.aekktës;
      RadioGroup optionGroup = rootView.findViewById(id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.të;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.ër;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ehhn;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.ata;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ëhëëk;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.nkëanak;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tesae;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hbabbe;
      // Last lookup: if only this view is missing, all nineteen earlier lookups succeed and the
      // message names this id.
      TextView seventhText = rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      // rootLayout fills both the root and the rootLayout parameters, so getRoot returns the same
      // object bind received.
      return new ListScreenBinding(rootLayout, rootLayout, animationView, leftIcon, secondImage,
          rightIcon, fourthImage, titleText, fifthImage, sixthImage, scrollView, firstRadio,
          secondRadio, optionGroup, itemList, firstText, infoText, thirdText, agreementText,
          fifthText, footerText, seventhText);
    }
    // The resource name is resolved only on failure, so a successful bind never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[] {  },new byte[] {  }).concat(missingId));
  }
}
