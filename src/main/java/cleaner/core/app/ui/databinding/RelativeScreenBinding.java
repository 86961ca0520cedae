/*
 * Holds typed references to the views of a screen whose root is a RelativeLayout, including
 * frames, images, four linear rows, nested relative layouts, a list and several texts. Inflating
 * goes through the three-argument inflate, which creates the tree and passes its root to bind.
 * bind is also the entry point for a root that was inflated elsewhere. bind searches for twenty
 * children in a fixed order and stops at the first one missing. When every child is found, it
 * passes them all, in that same order, to the constructor, which copies them into final fields.
 * Nothing is mutated afterwards; each binding instance belongs to the single view tree it was
 * built from.
 */
package cleaner.core.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.photocleaning.R;

public final class RelativeScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout forthLayout;

  @NonNull
  public final TextView forthText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView thirdText;

  /**
   * The parameter order mirrors the lookup order in bind, not the order the fields are declared
   * in; a caller building this by hand must follow that order, because several parameters share a
   * type and swapping them would not be caught by the compiler.
   */
  public RelativeScreenBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView mainText, @NonNull FrameLayout secondFrameLayout,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageView4,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout forthLayout,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView image, @NonNull View secondView,
      @NonNull TextView textTwo, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView thirdText, @NonNull TextView forthText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mainText = mainText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageView4 = imageView4;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.forthLayout = forthLayout;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.image = image;
    this.textTwo = textTwo;
    this.thirdText = thirdText;
    this.forthText = forthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params that suit parent's type
    // without adding it to parent; the explicit addView below does the attaching when it is
    // requested.
    View root = inflater.inflate(R.layout.id2131493154, parent, false);
    // Attaching requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeScreenBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup assigns id first, so when a search comes back null, the break leaves id set to
    // that failing view's id for the message below. With twenty sequential checks, only the first
    // absent view is reported, even if several are missing.
    missingId: {
      id = R.id.id2131296442;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.id2131296619;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.id2131296800;
      FrameLayout secondFrameLayout = rootView.findViewById(id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.id2131296965;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.id2131297068;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.id2131297718;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.id2131297737;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.id2131297754;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.id2131297756;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.id2131297766;
      LinearLayout forthLayout = rootView.findViewById(id);
      if (forthLayout == null) {
        break missingId;
      }

      id = R.id.id2131298025;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.id2131298037;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.id2131298054;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.id2131298139;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.id2131298179;
      // This id is fetched as a plain View, so any widget type in the layout satisfies this check.
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.id2131298229;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.id2131298389;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.id2131298437;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.id2131298548;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.id2131298550;
      TextView forthText = rootView.findViewById(id);
      if (forthText == null) {
        break missingId;
      }

      // Runs only when all twenty views were found. The cast requires the layout's root to be a
      // RelativeLayout, otherwise ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new RelativeScreenBinding((RelativeLayout) rootView, frameLayout, mainText,
          secondFrameLayout, imageOne, imageTwo, imageView4, firstLayout, secondLayout,
          thirdLayout, forthLayout, mainLayout, relativeLayout, recyclerView, image, secondView,
          textTwo, textView2, textView3, thirdText, forthText);
    }
    // Maps the stored id to its resource name so the thrown exception identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}
