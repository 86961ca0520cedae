/*
 * Builds a typed view binding for the form layout. inflate creates the view tree and hands the
 * root to bind. bind resolves 22 child ids one by one and stops at the first absent one, throwing
 * an exception that carries its resource name. The binding keeps the root plus 13 children: two
 * text inputs, two lists and nine TextViews. The dial and chat icons, sublabels, seventh alternate
 * label and both dividers are required to be present but are not stored.
 */
package app.core.feature.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * labelOne, labelThree, labelSeven and labelEight are looked up under the ids back_button,
   * email_button, submit_button and contact_button, so the field name alone does not show which
   * view it holds.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  /**
   * Takes all 23 views that bind resolves, in bind's lookup order, but assigns only 14 of them to
   * fields; the rest are read nowhere in this class.
   */
  public FormBinding(@NonNull FrameLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull ImageView dial, @NonNull ImageView chat,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull TextView labelOne, @NonNull TextView sublabelLeft, @NonNull TextView sublabelCenter,
      @NonNull TextView labelTwo, @NonNull TextView sublabelRight, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelSeven1, @NonNull TextView sublabelLeft2,
      @NonNull TextView labelEight, @NonNull TextView labelNine,
      @NonNull View divider, @NonNull View divider1) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.firstList = firstList;
    this.secondList = secondList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no parent and no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required id, so a layout missing any of the 22 views fails here rather
    // than later at a field access.
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Resolve each child view in order; the first missing id is reported by name.
    int id;
    // id is reassigned before every lookup; a break exits with id set to the missing view, and
    // falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.name_input;
      // findViewById searches rootView and its subtree; each cast throws ClassCastException if a
      // view with that id has another type.
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = (EditText) rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.dial;
      ImageView dial = (ImageView) rootView.findViewById(id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = (ImageView) rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = (RecyclerView) rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = (RecyclerView) rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      // The view stored as labelOne comes from the back_button id.
      id = R.id.back_button;
      TextView labelOne = (TextView) rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.sublabel_left;
      TextView sublabelLeft = (TextView) rootView.findViewById(id);
      if (sublabelLeft == null) {
        break missingId;
      }

      id = R.id.sublabel_center;
      TextView sublabelCenter = (TextView) rootView.findViewById(id);
      if (sublabelCenter == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.sublabel_right;
      TextView sublabelRight = (TextView) rootView.findViewById(id);
      if (sublabelRight == null) {
        break missingId;
      }

      // The view stored as labelThree comes from the email_button id.
      id = R.id.email_button;
      TextView labelThree = (TextView) rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = (TextView) rootView.findViewById(id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = (TextView) rootView.findViewById(id);
      if (labelSix == null) {
        break missingId;
      }

      // The view stored as labelSeven comes from the submit_button id.
      id = R.id.submit_button;
      TextView labelSeven = (TextView) rootView.findViewById(id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_seven1;
      TextView labelSeven1 = (TextView) rootView.findViewById(id);
      if (labelSeven1 == null) {
        break missingId;
      }

      id = R.id.sublabel_left2;
      TextView sublabelLeft2 = (TextView) rootView.findViewById(id);
      if (sublabelLeft2 == null) {
        break missingId;
      }

      // The view stored as labelEight comes from the contact_button id.
      id = R.id.contact_button;
      TextView labelEight = (TextView) rootView.findViewById(id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = (TextView) rootView.findViewById(id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.divider;
      // The dividers need no cast because any View type is accepted for them.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share the
      // TextView type, so a swap would compile and silently bind the wrong view.
      return new FormBinding((FrameLayout) rootView, nameInput, emailInput, dial, chat, firstList,
          secondList, labelOne, sublabelLeft, sublabelCenter, labelTwo, sublabelRight, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelSeven1, sublabelLeft2, labelEight,
          labelNine, divider, divider1);
    }
    // Example: if dial is missing, nameInput and emailInput are found, id stays R.id.dial, and
    // getResourceName returns a package:type/entry name ending in id/dial.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decrypt result followed by that resource name.
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
