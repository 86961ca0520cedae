/*
 * A fragment base that tracks started, resumed and user-visible state and turns them into
 * onVisibleStart, onVisibleResume, onVisiblePause and onVisibleStop calls, which fire only while
 * the fragment is both in the matching lifecycle state and marked visible by setUserVisibleHint.
 * When usesLazyContainer returns true, onCreateView returns an empty FrameLayout, and content from
 * onCreateContent is added to it once the fragment is visible after onActivityCreated; otherwise
 * content is created at once. The lifecycle overrides are final, so subclasses hook in through the
 * onVisible methods, onCreateContent and usesLazyContainer.
 */
package app.core.ui.screen.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.splash.progress.StringDecryptor;

public abstract class BaseFragment extends Fragment {
  public FrameLayout container = null;
  /**
   * Set in onActivityCreated and cleared in onDestroyView; it gates lazy content and the
   * visibility callbacks.
   */
  public boolean viewCreated = false;
  public boolean userVisible = false;
  /**
   * Keeps lazy content to one addition per view; onDestroyView resets it so a recreated view gets
   * fresh content.
   */
  public boolean contentAdded = false;
  public boolean started = false;
  public boolean resumed = false;

  static {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }

  @CallSuper
  public void onVisibleResume() {

  }

  public final void dispatchStop() {
    started = false;
    if (userVisible) {
      onVisibleStop();
    }
  }

  public final void dispatchPause() {
    resumed = false;
    if (userVisible) {
      onVisiblePause();
    }
  }

  @CallSuper
  public void onVisibleStart() {

  }

  public final void dispatchResume() {
    resumed = true;

    if (userVisible) {
      onVisibleResume();
    }
  }

  public final void addContentView() {
    // In eager mode onCreateView has already set contentAdded, so nothing happens here.
    if (!contentAdded && usesLazyContainer()) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      View content = createContentView(inflater, container, null);
      // A null result leaves the container empty but still marks content as added, so
      // onCreateContent is not called again for this view.
      if (content != null) {
        container.addView(content);
      }
      contentAdded = true;
    }
  }

  @Nullable
  public final View createContentView(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState) {
    return onCreateContent(inflater, container, savedInstanceState);
  }

  public boolean usesLazyContainer() {
    return false;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The view now exists; if the fragment is already visible its content is added here, otherwise
    // setUserVisibleHint adds it later.
    viewCreated = true;
    if (userVisible) {
      addContentView();
    }
  }

  @Nullable
  public View onCreateContent(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
    return null;
  }

  @Override
  @Nullable
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
    if (usesLazyContainer()) {
      this.container = new FrameLayout(inflater.getContext());
      return this.container;
    } else {
      contentAdded = true;
      return createContentView(inflater, container, savedInstanceState);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCreated = false;
    contentAdded = false;
  }

  @Override
  public final void onPause() {
    super.onPause();
    dispatchPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    dispatchResume();
  }

  @Override
  public final void onStart() {
    super.onStart();
    started = true;
    if (userVisible) {
      onVisibleStart();
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    dispatchStop();
  }

  @CallSuper
  public void onVisibleStop() {

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // True when the fragment was hidden before this call, so repeated true hints do not fire start
    // or resume again, and repeated false hints do not fire pause or stop again.
    boolean firstVisible = userVisible == false;
    if (isVisibleToUser) {
      userVisible = true;
      if (viewCreated) {
        addContentView();

        // Lifecycle states reached while hidden are replayed in lifecycle order: start first, then
        // resume.
        if (firstVisible && started) {
          onVisibleStart();
        }
        if (firstVisible && resumed) {
          onVisibleResume();
        }
      }

    } else {
      userVisible = false;
      // Only a change from visible to hidden with a live view reports, with pause before stop to
      // match lifecycle order.
      if (viewCreated && !firstVisible) {
        if (resumed) {
          onVisiblePause();
        }
        if (started) {
          onVisibleStop();
        }
      }
    }
  }

  @CallSuper
  public void onVisiblePause() {

  }
}
