/*
 * Declares one hook that applies an animation to a given view.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.fade;

import android.view.View;

public interface ViewAnimator {
    void onViewAnimate(View view);
}
