/*
 * Binds the profile card layout to typed view fields. inflate creates the view tree from
 * R.layout.profile_card and hands it to bind, which finds six child views by id and builds the
 * binding only when every one is present. A missing view aborts with a NullPointerException whose
 * message ends with the missing view's resource name. The root must be a LinearLayout for the cast
 * to succeed.
 */
package app.info.module.ui.databinding;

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

import trade.raptor.matrix.ui.R;

/**
 * View binding for the layout trade.raptor.matrix.ui.R.layout.profile_card.
 */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field declaration order; bind passes avatar, name, subtitle,
   * title, top bar, then action text.
   */
  public ProfileCardBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull QMUITopBar topBar, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.topBar = topBar;
    this.actionText = actionText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater generate layout params from it
    // without attaching. Attaching happens separately below, so attachToParent true requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried,
    // skipping the return. If avatar is found but name_text is not, id is R.id.name_text and that
    // name is reported. When several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      QMUITopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ProfileCardBinding((LinearLayout) rootView, avatar, nameText, subtitleText,
          titleText, topBar, actionText);
    }
    // getResourceName gives the full package:type/entry form of the recorded id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
