/*
 * Binds a ConstraintLayout-rooted layout containing an animation, a container, two linear rows, an
 * image, a list and six text views. inflate builds the tree detached, optionally adds it to the
 * parent, and delegates to bind. bind looks up twelve views by id in a fixed order and calls the
 * constructor only when every one is found. If one is absent, it throws with that id's resource
 * name. The constructor keeps the root, the image, the list and four of the text views as fields.
 */
package app.ui.main.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterysave.R;

/**
 * View binding class holding the layout's view references.
 */
public final class LottieListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  /**
   * text1 through text4 are filled from idLabel, idValue, idDetail and idTitle, in that order.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public LottieListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout container,
      @NonNull LinearLayout dataHeaderContainer, @NonNull ImageView image,
      @NonNull LinearLayout languageButtonContainer, @NonNull RecyclerView list,
      @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the addView below is the only place the view
    // joins the parent. A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_coffeetea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent. With both idHeaderRow
    // and idList gone, idHeaderRow is named, because it is checked first.
    missingId: {
      id = R.id.idAnimation;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idContainer;
      // Unlike the card binding, the container here is found by id, not taken by casting the root.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.idHeaderRow;
      LinearLayout dataHeaderContainer = rootView.findViewById(id);
      if (dataHeaderContainer == null) {
        break missingId;
      }

      id = R.id.idImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.idButtonRow;
      LinearLayout languageButtonContainer = rootView.findViewById(id);
      if (languageButtonContainer == null) {
        break missingId;
      }

      id = R.id.idList;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.idSubtitle;
      TextView subtitle1 = rootView.findViewById(id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.idCaption;
      TextView subtitle2 = rootView.findViewById(id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.idLabel;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.idValue;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.idDetail;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.idTitle;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all twelve arguments are non-null. The root cast still
      // throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LottieListBinding((ConstraintLayout) rootView, animationView, container,
          dataHeaderContainer, image, languageButtonContainer, list, subtitle1, subtitle2, text1,
          text2, text3, text4);
    }
    // id still holds the failed lookup's id. For instance, R.id.idCaption becomes its full
    // resource name and ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
