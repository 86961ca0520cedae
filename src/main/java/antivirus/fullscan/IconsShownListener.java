package antivirus.fullscan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Counts the icon pop-ins of the full scan view; each finished one is a step of its animation. */
public class IconsShownListener extends AnimatorListenerAdapter {
    public final FullScanView view;

    public IconsShownListener(FullScanView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animStep++;
    }
}
