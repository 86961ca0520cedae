/*
 * Binds a ConstraintLayout-rooted card layout holding a Lottie animation, an image, a list and
 * three text views. The root is also exposed a second time as container. inflate builds the tree
 * detached, optionally attaches it, and passes it to bind. bind resolves the children by id in a
 * fixed order and throws on the first absent one, naming that id's resource in the message. The
 * public constructor does no lookups or checks of its own.
 */
package app.ui.main.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class LottieCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not a looked-up child: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  /**
   * The text fields follow the lookup order: text2 holds idCardText, text3 holds idDetail and
   * text4 holds idTitle.
   */
  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public LottieCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull RecyclerView list, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.image = image;
    this.list = list;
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
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, so the view is never added twice. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_bubbletea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.idCardAnimation;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than searched. If the root is not a ConstraintLayout, this throws
      // ClassCastException before the list is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.idList;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.idCardText;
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

      return new LottieCardBinding((ConstraintLayout) rootView, animationView, image, container,
          list, text2, text3, text4);
    }
    // id holds the last id assigned before the break. For example, if only the idDetail view is
    // absent, its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
