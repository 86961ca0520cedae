/*
 * Holds the views of one inflated layout that has a ConstraintLayout root. inflate creates the
 * tree and hands it to bind. bind checks seven child ids in order: four ConstraintLayouts, two
 * ImageViews and one TextView. Every one of them must be present before a binding is returned.
 * Afterwards only the root, the first image and the text view are kept in fields.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class MultiLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public MultiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull ImageView icon, @NonNull ImageView secondImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment forced off, then adding the view afterwards, keeps the layout
    // params derived from parent while letting the caller decide on attachment. Passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.ërtrnëbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first view missing from the layout and reports its resource name.
    int id;
    missingId: {
      id = R.id.kr;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tnmnns;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tneë;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.hë;
      ConstraintLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.rëts;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ër;
      // This image is required by the lookup even though the constructor does not store it, so a
      // layout lacking R.id.ër still fails to bind.
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ëb;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed. A wrong root
      // type therefore shows up as a ClassCastException rather than as the missing-view message.
      return new MultiLayoutBinding((ConstraintLayout) rootView, layout1, layout2, layout3, layout4,
          icon, secondImage, title);
    }
    // The message is the text returned by StringDecryptor.decrypt followed by the full resource
    // name of the last assigned id. For example, it holds the name of R.id.tneë when the third
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder(app.ui.splash.progress.StringDecryptor.decrypt(
        new byte[] {},
        new byte[] {})).append(missingId).toString());
  }
}
