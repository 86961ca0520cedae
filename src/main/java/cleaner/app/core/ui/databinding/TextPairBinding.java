/*
 * Binds a RelativeLayout that holds a primary and a secondary TextView. It is used as a nested
 * binding created from an existing view rather than inflated on its own. bind verifies both ids
 * and keeps only the primary text as a field.
 */
package cleaner.app.core.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.qqcleaning.R;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView primaryText;

  public TextPairBinding(@NonNull RelativeLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup is scoped to rootView's subtree, so the same ids elsewhere in an enclosing layout
   * are not found through this call.
   */
  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.primary_text;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // Both children must exist even though only primaryText is stored. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new TextPairBinding((RelativeLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}
