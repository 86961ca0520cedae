package com.kwad.sdk.core.download.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Whether an app on the device opens a deep link: 1 when one does, 0 when none does, -1 when there is no link.
 */
public final class DeepLinkChecker {
    private DeepLinkChecker() {
    }

    public static int canOpen(Context context, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return -1;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        return intent.resolveActivity(context.getPackageManager()) != null ? 1 : 0;
    }
}
