/*
 * Binds a small square layout that holds a thumbnail, a check box and a size label, with a
 * SquareConstraintLayout2 as its root. It offers only the three-argument inflate, so callers
 * always say which container the view is built for. The new root goes through bind, which looks up
 * the three children and builds the binding. The fields are final and are set once per inflated
 * view.
 */
package cleaner.core.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import defPackage.SquareConstraintLayout2;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.photocleaning.R;

public final class SquareItemBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout2 rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView sizeText;

  /**
   * The constructor only stores the views; bind passes them in lookup order: thumbnail, check box,
   * then size text.
   */
  public SquareItemBinding(@NonNull SquareConstraintLayout2 rootView,
      @NonNull ImageView thumbnail, @NonNull CheckBox checkBox, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.thumbnail = thumbnail;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public SquareConstraintLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params that suit
    // parent; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout2131493166, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Because id is assigned before each search, a break leaves it holding the id of the first
    // view that could not be found; for example, a missing check box leaves id equal to
    // R.id.id2131298108.
    missingId: {
      id = R.id.itemImage;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.id2131298108;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.id2131298573;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SquareConstraintLayout2; any other root type
      // throws ClassCastException here.
      return new SquareItemBinding((SquareConstraintLayout2) rootView, thumbnail, checkBox,
          sizeText);
    }
    // The failed id is resolved to its resource name and appended to the exception message, so the
    // report names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}
