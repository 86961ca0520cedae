/*
 * Sends a crash code and its bundle through AppInfo under one event key.
 */
package crash.report;

import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;

public class EventSender{

    public static void send(int crashCode, Bundle info) {
        final String eventKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        AppInfo.dispatchEvent(eventKey, crashCode, info);
    }

}
