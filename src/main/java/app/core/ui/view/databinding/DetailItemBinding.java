/*
 * Wraps a detail layout rooted in a LinearLayout and exposes typed references to its avatar,
 * title, subtitle, info, top bar and footer views. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id and builds the binding only when all six
 * are found. Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public final class DetailItemBinding implements ViewBinding {
  public DetailItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatarView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView infoView,
      @NonNull QMUITopBar topBar, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
    this.topBar = topBar;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. The next line
    // attaches the view and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.bakkëkmë, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break out of this labeled block, id still
    // holds the resource that was not found.
    missingId: {
      id = R.id.eb;
      RoundedImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ëteëses;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.bskm;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.ëa;
      TextView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.tmn;
      QMUITopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.ëëtsksëha;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new DetailItemBinding((LinearLayout) rootView, avatarView, titleView, subtitleView,
          infoView, topBar, footerView);
    }
    String missingId = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // decrypted prefix.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView footerView;
}
