/*
 * Tracks whether the fragment is really on screen. It counts as started only when it is resumed,
 * not hidden and visible by user hint, and, if its parent is also a VisibilityFragment, only when
 * that parent is started. onResume, onPause, onHiddenChanged and setUserVisibleHint each re-check
 * this state. Every change fires the notify hooks, which subclasses override, and is pushed down
 * to the child fragments.
 */
package app.hybrid.sdk.ui;

import androidx.fragment.app.Fragment;

import app.ui.splash.progress.StringDecryptor;

/**
 * Fragment that tracks whether it is really shown to the user and passes that state on to its child fragments.
 */
public class VisibilityFragment extends Fragment implements VisibilityCallbacks {
    public boolean firstShow = true;
    public boolean started;

    public void notifyFirstShown() {
        VisibilityCallbacks.DefaultImpls.onFirstShown(this);
    }

    public void notifyStarted() {
        VisibilityCallbacks.DefaultImpls.onStarted(this);
    }

    public void notifyReshown() {
        VisibilityCallbacks.DefaultImpls.onReshown(this);
    }

    public void notifyStopped() {
        VisibilityCallbacks.DefaultImpls.onStopped(this);
    }

    public final void activate() {
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof VisibilityFragment) {
            // A child never starts before its parent; when the parent later starts,
            // activateChildren calls this method again.
            boolean started = ((VisibilityFragment) parent).getStarted();
            if (!started) {
                return;
            }
        }
        if (isResumed() &&
                !isHidden() &&
                getUserVisibleHint() && !started) {
            // Set before notifying and before activateChildren, because each child's activate
            // reads this flag through getStarted and would return early otherwise.
            started = true;
            notifyStarted();
            // Example: resume, pause, resume gives notifyStarted plus notifyFirstShown, then
            // notifyStopped, then notifyStarted plus notifyReshown.
            if (firstShow) {
                firstShow = false;
                notifyFirstShown();
            } else {
                notifyReshown();
            }
            activateChildren();
        }
    }

    public final void deactivate() {
        // The guard means repeat calls, such as onPause after the fragment was hidden, notify
        // stopped only once per start.
        if (started) {
            started = false;
            notifyStopped();
            deactivateChildren();
        }
    }

    public final void activateChildren() {
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        for (Fragment fragment : fragments) {
            if (fragment instanceof VisibilityFragment) {
                ((VisibilityFragment) fragment).activate();
            }
        }
    }

    public final void deactivateChildren() {
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        for (Fragment fragment : fragments) {
            if (fragment instanceof VisibilityFragment) {
                ((VisibilityFragment) fragment).deactivate();
            }
        }
    }

    public boolean getStarted() {
        return started;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            deactivate();
        } else {
            activate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping also stops every VisibilityFragment child, whatever that child's own state.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        activate();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            activate();
        } else {
            deactivate();
        }
    }

}
