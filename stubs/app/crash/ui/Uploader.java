/*
 * Stand-in for the crash SDK's report upload client. The crash upload server is not in the tree and is not
 * rebuilt: the upload does not take place, the report stays where the crash reporter wrote it, and the dialog
 * shows its "not sent" message.
 */
package app.crash.ui;

import android.content.Context;

public final class Uploader {

    public Uploader(Context context, CrashInfo crashInfo) {
    }

    /** Whether the report reached the server. */
    public boolean upload() {
        return false;
    }
}
