package com.kwad.sdk.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The screen's orientation.
 */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
