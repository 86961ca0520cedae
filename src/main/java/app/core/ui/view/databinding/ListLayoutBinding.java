/*
 * Binds a ConstraintLayout-rooted list screen: five image views, a RecyclerView, a text view, an
 * inner ConstraintLayout and two RelativeLayouts. bind resolves all ten children by id in the
 * constructor's parameter order and throws on the first missing one, naming its resource. The
 * fields carry the root, the RecyclerView, the text view and four of the images. Their declared
 * order differs from the constructor order, so match fields by name, not position. inflate creates
 * the tree from R.layout.hbantk and routes it through bind.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Names follow the constructor's parameter order, not declaration order: this is the tenth view
   * looked up, at R.id.ahasaehe.
   */
  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ImageView fourthImageView;

  /**
   * Found at R.id.ata; bind only locates it, and nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView firstImageView;

  /**
   * Eleven arguments in bind's lookup order after the root; several share the ImageView or
   * RelativeLayout type, so a misordered call still compiles.
   */
  public ListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull ImageView fourthImageView,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull TextView textView,
      @NonNull ImageView fifthImageView) {
    this.rootView = rootView;
    this.fifthImageView = fifthImageView;
    this.fourthImageView = fourthImageView;
    this.recyclerView = recyclerView;
    this.secondImageView = secondImageView;
    this.textView = textView;
    this.firstImageView = firstImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.hbantk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ten lookups run in a row, and the first null stops the rest. For example, a tree lacking
    // both R.id.ata and R.id.hbabbe reports only R.id.ata, the earlier one.
    missingId: {
      id = R.id.ttëba;
      ImageView firstImageView = rootView.findViewById(id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.bbërrrakh;
      ConstraintLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.ktëah;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.ërhëa;
      ImageView thirdImageView = rootView.findViewById(id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.ata;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ërs;
      RelativeLayout firstRelativeLayout = rootView.findViewById(id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      // R.id.aerhhbat is also read by LottieItemsBinding as a DragMenuView; here the view with
      // that id must be an ImageView, or the assignment throws ClassCastException instead of
      // breaking out.
      id = R.id.aerhhbat;
      ImageView fourthImageView = rootView.findViewById(id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.rsrrkn;
      RelativeLayout secondRelativeLayout = rootView.findViewById(id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.hbabbe;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.ahasaehe;
      ImageView fifthImageView = rootView.findViewById(id);
      if (fifthImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ListLayoutBinding((ConstraintLayout) rootView, firstImageView, innerLayout,
          secondImageView, thirdImageView, recyclerView, firstRelativeLayout, fourthImageView,
          secondRelativeLayout, textView, fifthImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
