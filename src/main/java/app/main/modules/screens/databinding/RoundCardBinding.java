/*
 * Wraps the round_card layout, whose root must be a QMUIRoundFrameLayout, and exposes its four
 * child views: a LinearLayout, two TextViews and an ImageView. inflate creates the tree and
 * delegates to bind. bind finds each child by id in order and, if any is absent, throws an
 * exception naming the first missing id.
 */
package app.main.modules.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidmine.R;

public final class RoundCardBinding implements ViewBinding {

  @NonNull
  public final QMUIRoundFrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Every view that bind finds is kept: contentRow becomes container, the first TextView becomes
   * labelText, the ImageView becomes imageView and the second TextView becomes titleText.
   */
  public RoundCardBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull LinearLayout contentRow, @NonNull TextView firstLabel, @NonNull ImageView icon,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.container = contentRow;
    this.labelText = firstLabel;
    this.imageView = icon;
    this.titleText = secondLabel;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here. It must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.round_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A null from any lookup exits this block with id set to that lookup's id, so the throw below
    // reports exactly that view. For example, if R.id.hë is missing, the LinearLayout and the
    // first TextView were already found, and the message ends with the name of R.id.hë.
    missingId: {
      id = R.id.ka;
      LinearLayout contentRow = (LinearLayout) rootView.findViewById(id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.ëëmhë;
      TextView firstLabel = (TextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.hë;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mëhsmbbeë;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root passed to bind must be the QMUIRoundFrameLayout itself, or this cast throws
      // ClassCastException.
      return new RoundCardBinding((QMUIRoundFrameLayout) rootView, contentRow, firstLabel, icon,
          secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
