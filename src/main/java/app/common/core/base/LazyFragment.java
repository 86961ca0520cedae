/*
 * Turns the separate fragment visibility signals (resume and pause, hidden state, user-visible
 * hint) into one visible flag. It raises visible, first-visible, re-visible and invisible
 * notifications only when that flag changes. show requires the fragment to be resumed, not hidden,
 * visible to the user and under a visible LazyFragment parent, then cascades to LazyFragment
 * children. hide clears the flag and cascades the same way.
 */
package app.common.core.base;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.ui.splash.progress.StringDecryptor;

/**
 * 懒加载Fragment，实现{@link LazyLifecycle}
 *
 */
public class LazyFragment extends Fragment implements LazyLifecycle {
  /**
   * Stays true until the first successful show and picks first-visible over re-visible. It is
   * never reset, so first-visible fires once per instance.
   */
  public boolean firstLoad = true;
  /**
   * Blocks duplicate notifications: show does nothing when already visible, and hide does nothing
   * when not visible.
   */
  public boolean visible = false;

  /**
   * All three lifecycle callbacks funnel into show or hide. Because both check the flag,
   * overlapping signals such as onResume followed by setUserVisibleHint(true) yield one
   * notification.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      show();
    } else {
      hide();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      hide();
    } else {
      show();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    hide();
  }

  @Override
  public void onResume() {
    super.onResume();
    show();
  }

  public final void show() {
    // A child cannot become visible while its LazyFragment parent is not. It is shown later
    // through the parent's showChildren.
    Fragment parent = getParentFragment();
    if (parent != null
      && parent instanceof LazyFragment
      && !((LazyFragment) parent).isLazyVisible()) {
      return;
    }
    // All four conditions must hold. For example, a resumed but hidden fragment stays invisible
    // until onHiddenChanged(false).
    if (isResumed() && !isHidden() && getUserVisibleHint() && !visible) {
      visible = true;
      notifyVisible();
      if (firstLoad) {
        firstLoad = false;
        notifyFirstVisible();
      } else {
        notifyReVisible();
      }
      // Children are shown only after this fragment's flag is set, so their parent check passes.
      showChildren();
    }
  }

  public final void hide() {
    if (visible) {
      visible = false;
      notifyInvisible();
      // Children are told to hide after this fragment, and hide is a no-op for any child already
      // invisible.
      dispatchInvisibleToChildren();
    }
  }

  public final void showChildren() {
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    for (Fragment f : fragments) {
      if (f instanceof LazyFragment) {
        ((LazyFragment) f).show();
      }
    }
  }

  public final void dispatchInvisibleToChildren() {
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    for (Fragment f : fragments) {
      if (f instanceof LazyFragment) {
        ((LazyFragment) f).hide();
      }
    }
  }

  /**
   * Read by child fragments in show to decide whether they may become visible.
   */
  public boolean isLazyVisible() {
    return visible;
  }

  public void notifyFirstVisible() {
    LazyLifecycleDispatch.onFirstVisible(this);
  }

  public void notifyVisible() {
    LazyLifecycleDispatch.onVisible(this);
  }

  public void notifyReVisible() {
    LazyLifecycleDispatch.onReVisible(this);
  }

  public void notifyInvisible() {
    LazyLifecycleDispatch.onInvisible(this);
  }
}
