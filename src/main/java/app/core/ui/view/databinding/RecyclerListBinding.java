/*
 * Exposes the root ConstraintLayout of a list layout together with its RecyclerView, one ImageView
 * and three TextViews. inflate builds the tree and delegates to bind, which locates six children
 * in a fixed order starting with a FrameLayout. Every lookup must succeed before the constructor
 * runs, and the first null result skips to a NullPointerException naming that id. A layout change
 * that drops or renames any of these ids therefore fails at bind time instead of later at use.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;
import trade.cleanup.matrices.main.R;

public final class RecyclerListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dialogDefLayout, @NonNull TextView amountText,
      @NonNull ImageView image, @NonNull RecyclerView recycler, @NonNull TextView status,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.image = image;
    this.recycler = recycler;
    this.status = status;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.mkkkts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emënrek;
      // This lookup runs first, so when several ids are missing the exception names this one.
      FrameLayout dialogDefLayout = rootView.findViewById(id);
      if (dialogDefLayout == null) {
        break missingId;
      }

      id = R.id.hbantk;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.të;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ëë;
      // A view with this id that is not a RecyclerView fails the implied cast with
      // ClassCastException, not the missing-view path.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.hbknnbha;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sen;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new RecyclerListBinding((ConstraintLayout) rootView, dialogDefLayout, amountText, image,
          recycler, status, type);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into the
    // package:type/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(
        new byte[]{}, new byte[]{}).concat(missingId));
  }
}
