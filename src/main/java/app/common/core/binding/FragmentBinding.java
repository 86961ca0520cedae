/*
 * Gives typed access to the views of the R.layout.layoutMain layout: inflate builds the view tree
 * detached, adds it to the parent only when asked, then hands it to bind. bind resolves the
 * required FragmentContainerView child by id and either returns a binding or throws a
 * NullPointerException whose message ends with the missing id's resource name. The root view
 * doubles as the frame field, so both references point at one FrameLayout.
 */
package app.common.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brilaria.lazyprofit.R;

import app.ui.splash.progress.StringDecryptor;

public final class FragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.frame = frame;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means bind always receives the
    // inflated layout root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layoutMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentBinding(frame, frame, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
