/*
 * Checks that one inflated layout contains an image, a container, two texts, two plain views and a
 * ViewPager2, and wraps the layout's root. inflate creates the layout and delegates to bind. bind
 * looks up each child id in order and throws with the name of the first one that is absent.
 * Otherwise it builds the binding, and getRoot returns the root it was given.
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
import androidx.viewpager2.widget.ViewPager2;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidmine.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout container, @NonNull LinearLayout rootLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull View firstView, @NonNull ViewPager2 pager, @NonNull View secondView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.rekekb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.hmsstërm;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ënkm;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it needs no null check. A root
      // that is not a LinearLayout throws ClassCastException here, before the remaining lookups
      // run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tmn;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ëbttb;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.nmh;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.heëë;
      // findViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment instead of reaching the null check.
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ënk;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      return new PagerBinding((LinearLayout) rootView, imageView, container, rootLayout, firstText, secondText,
          firstView, pager, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
