/*
 * Exposes one name string, decoded once when the class loads.
 */
package tagging.work.scheduler;

import app.device.support.NibbleCodec;

public final class EventKeys {
    public static final String name = NibbleCodec.decodeString(new byte[]{});

    static {
        NibbleCodec.decodeString(new byte[]{});
    }
}
