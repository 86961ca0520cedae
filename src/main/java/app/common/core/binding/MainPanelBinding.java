/*
 * Binds the R.layout.layoutFragment view tree, a ConstraintLayout root holding images, a Lottie
 * animation, several text views and two RelativeLayouts, to typed fields. inflate creates the tree
 * detached, adds it to the parent when asked, then calls bind, which looks up fourteen children in
 * a fixed order and stops at the first one that is missing. Field names do not match the layout
 * ids they come from, so the field comments record which id fills each.
 */
package app.common.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brilaria.lazyprofit.R;

import app.ui.splash.progress.StringDecryptor;

public final class MainPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.toolbar.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Filled from R.id.frameContent.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from R.id.buttonCancel.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from R.id.labelText, so the labelText field below does not come from that id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Filled from R.id.subtitleText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.textPrice.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from R.id.bottomBar.
   */
  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Filled from R.id.backgroundView.
   */
  @NonNull
  public final AppCompatTextView backgroundText;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final RelativeLayout contentLayout;

  public MainPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView titleText,
      @NonNull TextView contentView, @NonNull TextView textView2, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView backgroundText,
      @NonNull RelativeLayout closeButton, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.backgroundText = backgroundText;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layoutFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPanelBinding bind(@NonNull View rootView) {
    // Every lookup must succeed for a binding to be built; on the first null, control leaves the
    // labelled block with id still set to that lookup's id, and its resource name is appended to
    // the exception message. For example, if R.id.listHeader is absent, the lookups for textPrice
    // onward never run and the message ends with the listHeader resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.listHeader;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      AppCompatTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      AppCompatTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      RelativeLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Arguments are positional: textView3 becomes subtitleText, textView4 labelText and
      // textView5 backgroundText, so reordering lookups or parameters can change which view each
      // field holds. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MainPanelBinding((ConstraintLayout) rootView, imageView, imageView2, frameLayout,
          constraintLayout, animationView, linearLayoutCompat, titleText, contentView, textView2,
          textView3, textView4, textView5, closeButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
