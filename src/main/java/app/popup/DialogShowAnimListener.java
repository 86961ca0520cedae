/*
 * Tracks an AppDetailPopup show animation. At start it schedules setAnimating(false) on the host's
 * action listener 100 ms later; at end or on cancel it calls setDetailVisible(false) on the host
 * and clears the host's animating flag.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.scan.ItemEditorLauncher;

public class DialogShowAnimListener extends AnimatorListenerAdapter {
    public final AppDetailPopup host;

    public DialogShowAnimListener(AppDetailPopup host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.host.setDetailVisible(false);
        AppDetailPopup.setAnimating(this.host, false);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.host.handler != null) {
            // The runnable reads host.actionListener when it runs, not when posted, so a listener
            // cleared within the 100 ms is skipped and a newly set one is used.
            this.host.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (host.actionListener != null) {
                        ((ItemEditorLauncher) host.actionListener).setAnimating(false);
                    }
                }
            }, 100L);
        }
    }

    /**
     * Same steps as onAnimationEnd, so a cancelled show leaves the host in the same state as a
     * completed one.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        this.host.setDetailVisible(false);
        AppDetailPopup.setAnimating(this.host, false);
    }
}
