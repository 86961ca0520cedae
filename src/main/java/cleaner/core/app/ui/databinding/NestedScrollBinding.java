/*
 * Binds a scrolling screen layout whose top view is a NestedScrollView, giving callers direct
 * typed fields for its inner container, image, row, list and several text views. Data flows one
 * way: an inflate overload builds the tree and passes the root to bind. bind checks each expected
 * child by id and then builds the binding through the constructor. No state is shared beyond the
 * final view references, which are set once at construction. A layout that lacks any expected
 * child fails at bind time, before any caller can touch a field.
 */
package cleaner.core.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.photocleaning.R;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView thirdText;

  /**
   * Every argument is a view found by bind, in the same order as bind looks them up; the
   * constructor only assigns, so passing views from another tree would silently mix two
   * hierarchies.
   */
  public NestedScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView topView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstText = firstText;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.textView4 = textView4;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create fitting layout params for the root; false
    // keeps the inflater from attaching it, and the branch below does that when requested.
    View root = inflater.inflate(R.layout.id2131493155, parent, false);
    // A true flag with a null parent fails here on addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // updated before each search, the error names the first missing view in lookup order. For
    // example, if the image lookup fails, id still holds R.id.imageView.
    missingId: {
      id = R.id.id2131296923;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.id2131298027;
      RelativeLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.id2131298035;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.id2131298040;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.id2131298123;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The same layout is expected to contain both a view with a named id and many with numbered
      // ids; both kinds are checked in the same way.
      id = R.id.textTitle;
      TextView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.id2131298438;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.id2131298478;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.id2131298573;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.id2131298616;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.id2131298626;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // All twelve lookups passed. The cast demands that the root is a NestedScrollView, so
      // binding any other layout root throws ClassCastException here.
      return new NestedScrollBinding((NestedScrollView) rootView, constraintLayout, imageView,
          linearLayout, relativeLayout, recyclerView, textView, topView, firstText, secondText,
          thirdText, textView3, textView4);
    }
    // getResourceName turns the stored id into a readable name such as package:id/entry, which is
    // concatenated onto the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}
