/*
 * Binds the checkable_item layout, a RelativeLayout root holding a checkbox, two images and four
 * text views, to typed fields. inflate creates the tree and delegates to bind. bind checks eight
 * child ids in order and either constructs the binding or reports the first missing id through a
 * NullPointerException.
 */
package cleaner.app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.qqcleaning.R;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView detail;

  public CheckableItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull RelativeLayout contentLayout,
      @NonNull TextView label, @NonNull TextView info, @NonNull TextView description,
      @NonNull TextView detail) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.label = label;
    this.info = info;
    this.description = description;
    this.detail = detail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root as the return value while the parent, if
    // given, still provides layout parameters.
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
    // Attaching is done by hand after inflation, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups use findViewById on the root, which searches the root and all of its descendants. If
    // several children are absent, only the first one in this order is reported. content_layout is
    // required even though no field keeps it.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException instead of the missing-id exception.
      return new CheckableItemBinding((RelativeLayout) rootView, checkBox, imageLeft, imageRight, contentLayout,
          label, info, description, detail);
    }
    // At this point id is the first id whose lookup returned null, resolved to its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}
