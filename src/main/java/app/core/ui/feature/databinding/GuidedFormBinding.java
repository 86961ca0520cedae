/*
 * Holds typed references to the views of one inflated form layout, so callers reach each widget
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds every required child by id in a fixed order and, once all are present, constructs the
 * binding. A missing child makes bind throw a NullPointerException carrying that id's resource
 * name. The fields are final and set once, so a binding stays tied to the single view tree it was
 * built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class GuidedFormBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind obtains it by casting the view it was
   * given, so it is the same object as parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * Stores the given views as they are and checks nothing itself; bind is what guarantees each
   * argument is a non-null view of the declared class.
   */
  public GuidedFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull ConstraintLayout parent,
      @NonNull Guideline guideline, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull TextView labelText, @NonNull ImageView fourthImage,
      @NonNull LottieAnimationView animationView, @NonNull NestedScrollView scrollView,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull RadioGroup optionGroup, @NonNull RecyclerView itemList, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.parent = parent;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.labelText = labelText;
    this.fourthImage = fourthImage;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionGroup = optionGroup;
    this.itemList = itemList;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can generate matching layout parameters, while false
    // defers attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.ëmëah, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent; bind
      // runs after attachment on the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedFormBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup breaks out, it still holds the id of the view
    // that was not found.
    int id;
    // A missing view leaves the block with its id kept for the error message.
    missingId: {
      id = R.id.hënëmes;
      // findViewById checks the root and its descendants; because its return type is generic, a
      // view of another class under this id fails the assignment with ClassCastException instead
      // of yielding null.
      ConstraintLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root needs no lookup; this cast runs after the innerLayout check, so a root of another
      // type with innerLayout also missing reports the missing id rather than a
      // ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.ëteëses;
      // The guideline is required here even though no field keeps it, so a layout lacking it
      // cannot be bound.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.bskm;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.mkkkts;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ka;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.tnmnns;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tneë;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.lannovel;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ëkëna;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mhsarn;
      RadioButton firstOption = rootView.findViewById(id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.sëëëeën;
      RadioButton secondOption = rootView.findViewById(id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.aekktës;
      RadioGroup optionGroup = rootView.findViewById(id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.ëëëën;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.ehhn;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.masbëh;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.më;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ëtnëk;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.ëëtsksëha;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same cast root is passed both as the root
      // and as parent.
      return new GuidedFormBinding((ConstraintLayout) rootView, innerLayout, parent, guideline,
          firstImage, secondImage, thirdImage, labelText, fourthImage, animationView, scrollView,
          firstOption, secondOption, optionGroup, itemList, firstText, secondText, thirdText,
          fourthText, fifthText);
    }
    // getResourceName gives the package:type/entry form, so the message names whichever lookup
    // failed first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // Whatever decrypt returns is placed ahead of the resource name; the exception type mirrors a
    // lookup that came back null.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[] {  },new byte[] {  }).concat(missingId));
  }
}
