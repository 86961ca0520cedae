/*
 * Wraps activity launching and transition-duration lookup behind isCompatSupported, which returns
 * false. As a result, startActivity drops the options, and getTransitionDuration returns 100 when
 * disabled, otherwise a positive cached value or 300.
 */
package talroto.tuebr.uebuebhtuebs.tneueb.transition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

// Transition utility
public class TransitionCompat {

    public static long cachedDuration = -1L;

    public static boolean isCompatSupported() {
        return false;
    }

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        // Options are only passed on when compat support is enabled
        if (isCompatSupported()) {
            ContextCompat.startActivity(activity, intent, options);
        } else {
            activity.startActivity(intent);
        }
    }

    public static long getTransitionDuration(Window window, boolean enable) {
        if (!enable) return 100;

        // Return the value cached by an earlier call
        if (cachedDuration > 0) {
            return cachedDuration;
        }

        // With a positive window duration, the first call returns the value as read, while the
        // cache keeps it only within 300 to 600. For example, 250 is returned now and 300 on later
        // calls, while 450 is returned and cached as 450.
        if (isCompatSupported()) {
            try {
                long duration = window.getSharedElementEnterTransition().getDuration();
                if (duration > 0) {
                    cachedDuration = duration;
                    // Below 300 or above 600 the cached value falls back to 300
                    if (duration < 300) {
                        cachedDuration = 300;
                    } else if (duration > 600) {
                        cachedDuration = 300;
                    }
                    return duration;
                }
            } catch (Exception ignored) {
            }
        }
        return 300;
    }
}
