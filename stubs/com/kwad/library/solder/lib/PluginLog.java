// Stand-in for the Kuaishou SDK plug-in library's log: errors go to the platform log.
package com.kwad.library.solder.lib;

import android.util.Log;

public final class PluginLog {
    private PluginLog() {
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
