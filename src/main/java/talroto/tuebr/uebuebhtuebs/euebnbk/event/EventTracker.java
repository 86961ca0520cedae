/*
 * Collects event fields into an Android Bundle and hands them to one of two senders with an
 * integer event code. send logs a source, label and value at once through EventLogger, while the
 * builders let callers add tag, label and source step by step and then deliver through
 * ConfigHolder. Each Bundle key is computed by StringDecryptor.decrypt at the moment of each put.
 */
package talroto.tuebr.uebuebhtuebs.euebnbk.event;

import android.os.Bundle;

import app.common.core.startup.ui.ConfigHolder;
import app.common.core.startup.ui.EventLogger;
import app.ui.splash.progress.StringDecryptor;

public class EventTracker {
    static {
        // Decrypted when the class loads; the result is not used.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Each call returns a new builder with its own empty Bundle, so builders never share fields.
     */
    public static PrimaryEventBuilder newPrimaryBuilder() {
        return new PrimaryEventBuilder();
    }

    public static SecondaryEventBuilder newSecondaryBuilder() {
        return new SecondaryEventBuilder();
    }

    /**
     * One-shot path: builds a fresh Bundle with the two strings and the long value and sends it
     * under code 67250805 through EventLogger instead of ConfigHolder.
     */
    public static void send(String source, String label, long value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        EventLogger.getLogger().sendWithBundle(67250805, bundle);
    }

    /**
     * Fixes the event code to 67251573; each with method writes one field and returns this, so
     * calls chain, as in newPrimaryBuilder().withTag(t).withLabel(l).send().
     */
    public static class PrimaryEventBuilder extends BaseEventBuilder {
        public PrimaryEventBuilder() {
            super(67251573);
        }

        public PrimaryEventBuilder withTag(String tag) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            return this;
        }

        public PrimaryEventBuilder withLabel(String label) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
            return this;
        }

        public PrimaryEventBuilder withSource(String source) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
            return this;
        }
    }

    /**
     * Same shape as PrimaryEventBuilder but built with code 67262581, so the same fields go out
     * under a different event.
     */
    public static class SecondaryEventBuilder extends BaseEventBuilder {
        public SecondaryEventBuilder() {
            super(67262581);
        }

        public SecondaryEventBuilder withTag(String tag) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            return this;
        }

        public SecondaryEventBuilder withLabel(String label) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
            return this;
        }

        public SecondaryEventBuilder withSource(String source) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
            return this;
        }
    }

    /**
     * Holds the event code fixed at construction and the Bundle the subclasses fill; send passes
     * both to the ConfigHolder config.
     */
    public static abstract class BaseEventBuilder {
        public final int code;
        /**
         * One Bundle per builder; send does not clear it, so a second send repeats the same fields
         * plus any added since.
         */
        public Bundle bundle = new Bundle();


        public BaseEventBuilder(int code) {
            this.code = code;
        }

        public void send() {
            ConfigHolder.getConfig().sendWithBundle(code, bundle);
        }
    }
}
