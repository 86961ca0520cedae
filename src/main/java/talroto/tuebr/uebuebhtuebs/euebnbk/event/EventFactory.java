/*
 * Builds analytics events that differ in their tag: both factory methods create a
 * PrimaryEventBuilder, write one of two tag strings set when the class loads, then add the
 * caller's source and label. The returned builder is not sent; the caller must call send on it.
 */
package talroto.tuebr.uebuebhtuebs.euebnbk.event;

import talroto.tuebr.uebuebhtuebs.euebnbk.event.EventTracker.BaseEventBuilder;
import talroto.tuebr.uebuebhtuebs.euebnbk.event.EventTracker.PrimaryEventBuilder;
import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

public class EventFactory {
    /**
     * Both keys are set once in the static block from StringDecryptor.decrypt; primaryEvent writes
     * this one as the tag and secondaryEvent writes the other.
     */
    public static final String primaryKey;
    public static final String secondaryKey;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        primaryKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        secondaryKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        new HashMap<>();
    }

    public static BaseEventBuilder secondaryEvent(String source, String label) {
        PrimaryEventBuilder builder = EventTracker.newPrimaryBuilder();
        // Each with call writes into the builder's own Bundle, so the tag, source and label travel
        // together when send is called.
        builder.withTag(secondaryKey);
        builder.withSource(source);
        builder.withLabel(label);

        return builder;
    }

    public static BaseEventBuilder primaryEvent(String source, String label) {
        PrimaryEventBuilder builder = EventTracker.newPrimaryBuilder();
        builder.withTag(primaryKey);
        builder.withSource(source);
        builder.withLabel(label);

        return builder;
    }
}
