/*
 * Binds a ConstraintLayout-rooted layout with three nested ConstraintLayout columns, two images
 * and two text views. The one inflate overload takes a parent and an attach flag; callers without
 * a parent pass null and false. It builds the tree detached, optionally adds it to the parent, and
 * hands it to bind. bind checks seven ids in a fixed order and throws on the first absent one,
 * naming it by resource name. The fields keep the root, image1 and text1.
 */
package app.ui.main.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterysave.R;

/**
 * View binding class holding the layout's view references.
 */
public final class ThreeColumnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView text1;

  public ThreeColumnBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout column1,
      @NonNull ConstraintLayout column2, @NonNull ConstraintLayout column3,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so addView below is the only attach. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_group2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeColumnBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // All three columns are checked before any image or text. So a layout lacking idColumn2 is
    // reported by that name, even if its images are also absent.
    missingId: {
      id = R.id.idColumn1;
      ConstraintLayout column1 = rootView.findViewById(id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.idColumn2;
      ConstraintLayout column2 = rootView.findViewById(id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.idColumn3;
      ConstraintLayout column3 = rootView.findViewById(id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.idColumnImage1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.idColumnImage2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.idColumnText1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.idColumnText2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ThreeColumnBinding((ConstraintLayout) rootView, column1, column2, column3, image1,
          image2, text1, text2);
    }
    // id holds the id that failed. For example, an absent idColumnText2 puts its full resource
    // name at the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
