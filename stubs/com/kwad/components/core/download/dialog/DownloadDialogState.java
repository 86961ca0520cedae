// Stand-in for the Kuaishou ad SDK core's ad-app download dialog; ad delivery is not rebuilt, so it never shows.
package com.kwad.components.core.download.dialog;

public final class DownloadDialogState {
    private DownloadDialogState() {
    }

    public static boolean isShowing() {
        return false;
    }
}
