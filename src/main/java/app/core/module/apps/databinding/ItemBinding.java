package app.core.module.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.paidhome.R;

/** A view binding for the {@code item} layout resource: one app row with its open button. */
public final class ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button button;

  public ItemBinding(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView label,
      @NonNull Button button) {
    this.root = root;
    this.image = image;
    this.label = label;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    id_finding: {
      ImageView image = rootView.findViewById(R.id.item_image);
      if (image == null) {
        id = R.id.item_image;
        break id_finding;
      }
      TextView label = rootView.findViewById(R.id.item_label);
      if (label == null) {
        id = R.id.item_label;
        break id_finding;
      }
      Button button = rootView.findViewById(R.id.item_button);
      if (button == null) {
        id = R.id.item_button;
        break id_finding;
      }
      return new ItemBinding((LinearLayout) rootView, image, label, button);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
