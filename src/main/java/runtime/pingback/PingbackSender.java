package runtime.pingback;

import android.os.Bundle;

import app.context.AppInfo;

/** Sends a pingback (a statistics event with its id) through the application's event listener. */
public class PingbackSender {
    public static final String EVENT = "pingback";

    // events go out as they come, so an immediate one is sent the same way
    public static void send(int eventId, Bundle payload, boolean immediate) {
        AppInfo.dispatchEvent(EVENT, eventId, payload);
    }
}
