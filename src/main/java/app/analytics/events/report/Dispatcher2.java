package app.analytics.events.report;

import app.ui.splash.progress.StringDecryptor;

public final class Dispatcher2 {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // Bit 2 of the mask marks eventId as omitted, so it falls back to null.
    public static void sendWithDefaults(String eventName, String eventId, int defaultsMask, Object unused) {
        send(eventName, (defaultsMask & 2) != 0 ? null : eventId);
    }

    public static final void send(String eventName, String eventId) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // Bit 2 of the mask marks placementId as omitted, so it falls back to null.
    public static void dispatchWithDefaults(String eventName, String placementId, int defaultsMask, Object unused) {
        dispatch(eventName, (defaultsMask & 2) != 0 ? null : placementId);
    }

    public static final void dispatch(String eventName, String placementId) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
