package crash.report;

import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import app.context.core.PlatformSetup;

public class EventSender{

    public static void send(int crashCode, Bundle info) {
        final String eventKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PlatformSetup.dispatchEvent(eventKey, crashCode, info);
    }

}
