/*
 * Binds a layout of three text views. inflate builds the tree, and bind checks each label id in
 * order. It then returns a binding that exposes all three labels and the root, or throws a
 * NullPointerException naming the first missing id.
 */
package app.core.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

public final class TripleLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Every argument is stored, so the fields match bind's three lookups one for one.
   */
  public TripleLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout and id resources sit in separate R classes, so this layout sharing its name with an
    // id used by the icon binding does not link the two.
    View root = inflater.inflate(R.layout.ënrëab, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleLabelBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id kept for the error message.
    missingId: {
      // Lookups run first, second, third; with the second and third labels both missing, id still
      // holds the second label's id when the block is left.
      id = R.id.snb;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.ëë;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.ënk;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all three labels were found, so a wrong root type
      // surfaces as ClassCastException only when no label is missing.
      return new TripleLabelBinding((ConstraintLayout) rootView, firstLabel, secondLabel, thirdLabel);
    }
    // Converts the numeric id left from the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[] {  },new byte[] {  }).concat(missingId));
  }
}
