// Stand-in for the Kuaishou device-fingerprint SDK that signs ad requests; the ad server is not
// rebuilt and the fingerprint SDK is not had, so nothing is signed (no signature).
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

public final class KWEGIDDFP {
    private KWEGIDDFP() {
    }

    public static String doSign(Context context, String source) {
        return null;
    }
}
