// Stand-in for the Kuaishou ad SDK core's download of an ad's app; ad delivery is not rebuilt, so no app
// download is under way (status 0).
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper {
    public int getDownloadStatus() {
        return 0;
    }
}
