/*
 * Resets AppDetailPopup state when its hide animation finishes or is cancelled. It calls
 * setAnimating(true) on the host's action listener as an ItemEditorLauncher, queues handler
 * message 3 after 100 ms, and clears the host's hiding flag.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.scan.ItemEditorLauncher;

public class DialogHideAnimListener extends AnimatorListenerAdapter {
    public final AppDetailPopup host;

    public DialogHideAnimListener(AppDetailPopup host) {
        this.host = host;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Routing cancel to the end handler means an interrupted hide animation still runs the
        // same cleanup and never leaves the hiding flag set.
        onAnimationEnd(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.host.actionListener != null) {
            ((ItemEditorLauncher) this.host.actionListener).setAnimating(true);
        }

        if (this.host.handler != null) {
            this.host.handler.sendEmptyMessageDelayed(3, 100L);
        }

        AppDetailPopup.setHiding(this.host, false);
    }
}
