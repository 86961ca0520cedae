/*
 * Finds a TextView tagged by its content description under the activity's content root and reports
 * its top edge in screen coordinates. findMarkerY fetches the content view, findMarker walks it
 * depth first, isMarker compares each leaf TextView's description with a decrypted tag, and
 * getTopOnScreen reads the Y value from getLocationOnScreen. A null or finishing activity, a
 * content view that is not a ViewGroup, or no match all end in -1.
 */
package com.kwad.components.ad.reward.viewport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.splash.progress.StringDecryptor;

public final class MarkerLocator {
    // Returns the on-screen Y position of the marker view in the activity's content, or -1.
    public static int findMarkerY(Activity activity) {
        // A finishing activity is skipped so no lookup runs on a window that is being torn down.
        if (activity == null || activity.isFinishing()) {
            return -1;
        }
        View content = activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            TextView marker = findMarker((ViewGroup) content);
            if (marker != null) {
                return getTopOnScreen(marker);
            }
        }
        return -1;
    }

    // A marker is a TextView whose content description matches the encrypted tag.
    public static boolean isMarker(TextView view) {
        if (view != null) {
            CharSequence desc = view.getContentDescription();
            // The decrypted string is the receiver of equals, so a null description gives false
            // rather than an exception.
            return  StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}).equals(desc);
        }
        return false;
    }

    @SuppressLint("InternalInsetResource")
    public static int getTopOnScreen(TextView view) {
        if (view == null) {
            return -1;
        }
        // getLocationOnScreen fills index 0 with X and index 1 with Y, so only index 1 is
        // returned.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    // Depth-first search for the first marker TextView.
    public static TextView findMarker(ViewGroup container) {
        if (container == null) {
            return null;
        }
        int count = container.getChildCount();
        // Children are visited in index order and each ViewGroup subtree is searched fully before
        // the next sibling, so the first match in that order wins.
        for (int i = 0; i < count; ++i) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                TextView marker = findMarker((ViewGroup) child);
                if (marker != null) {
                    return marker;
                }
            } else if (child instanceof TextView) {
                TextView view = (TextView) child;
                if (isMarker(view)) {
                    return view;
                }
            }
        }
        return null;
    }

}
