/*
 * Starts three endless one-second animations on the fast-scan view's icons: the middle icon pulses
 * in opacity while the bottom and base icons spin in opposite directions about their centres. A
 * repeat count of -1 makes each one keep running until the view's animation is cleared or
 * replaced.
 */
package app.scan.task2;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.ralrobex.av.AntiVirusFastScanActivity;
import com.ralrobex.av.ui.view.AnimScanView;

public class FastScanAnimTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanAnimTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        AnimScanView v = activity.scanView;

        // Fades from transparent to opaque over 1000 ms, then REVERSE mode plays it back, so one
        // full pulse takes two seconds.
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(1000);
        aa.setRepeatCount(-1);
        aa.setRepeatMode(Animation.REVERSE);
        aa.setInterpolator(new LinearInterpolator());
        v.scanIconMiddle.startAnimation(aa);

        // Going from 360 to 0 degrees turns counter-clockwise, and pivots of 0.5 relative to self
        // put the axis at the icon's centre.
        RotateAnimation ra1 = new RotateAnimation(360.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra1.setDuration(1000);
        ra1.setRepeatCount(-1);
        ra1.setInterpolator(new LinearInterpolator());
        v.scanIconBottom.startAnimation(ra1);

        // The base icon turns from 0 to 360 degrees, clockwise, at a linear rate so each repeat
        // joins the last without easing.
        RotateAnimation ra2 = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra2.setDuration(1000);
        ra2.setRepeatCount(-1);
        ra2.setInterpolator(new LinearInterpolator());
        v.scanIconBase.startAnimation(ra2);
    }
}
