/*
 * Builds Android Bundles of string and long extras and dispatches them with fixed integer codes.
 * The two static send methods build and send at once through EventLogger. The nested builders
 * instead collect extras through chained with methods and hand them to ConfigHolder when send is
 * called. Each subclass fixes its code in its constructor, and the factory methods start each
 * builder.
 */
package talroto.tuebr.uebuebhtuebs.tneueb.bundle;

import android.os.Bundle;

import app.common.core.startup.ui.ConfigHolder;
import app.common.core.startup.ui.EventLogger;
import app.ui.splash.progress.StringDecryptor;

public class BundleRequests {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static StopRequestBuilder newStopBuilder() {
        return new StopRequestBuilder();
    }

    public static PlayRequestBuilder newPlayBuilder() {
        return new PlayRequestBuilder();
    }

    public static SeekRequestBuilder newSeekBuilder() {
        return new SeekRequestBuilder();
    }

    /**
     * Creates a fresh bundle on each call and puts the four arguments, in order, under keys from
     * StringDecryptor.decrypt. It sends the bundle through EventLogger with code 67251573, the
     * same code PlayRequestBuilder passes to ConfigHolder.
     */
    public static void sendFourStrings(String first, String second, String third, String fourth) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), first);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), second);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), third);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fourth);
        EventLogger.getLogger().sendWithBundle(67251573, bundle);
    }

    /**
     * Like sendFourStrings, but the third value is stored with putLong, so a reader must fetch it
     * with getLong; the bundle is sent under code 67250805.
     */
    public static void sendStringsAndLong(String first, String second, long third) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), first);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), second);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), third);
        EventLogger.getLogger().sendWithBundle(67250805, bundle);
    }

    /**
     * requestCode is fixed at construction, and extras starts empty until the subclasses' with
     * methods fill it before send.
     */
    public static abstract class RequestBuilder {

        public final int requestCode;
        /**
         * Public and mutable, so outside code can add or replace entries. Putting a value under a
         * key already present replaces it, so calling the same with method twice keeps only the
         * last value.
         */
        public android.os.Bundle extras = new android.os.Bundle();

        public RequestBuilder(int requestCode) {
            this.requestCode = requestCode;
        }

        /**
         * Nothing is cleared after sending, so calling send again dispatches the same bundle,
         * including any extras added in between.
         */
        public void send() {
            ConfigHolder.getConfig().sendWithBundle(requestCode, extras);
        }
    }

    public static class StopRequestBuilder extends RequestBuilder {

        public StopRequestBuilder() {
            super(67240565);
        }

        public StopRequestBuilder withName(String name) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
            return this;
        }

        public StopRequestBuilder withId(String id) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
            return this;
        }

        public StopRequestBuilder withTag(String tag) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            return this;
        }
    }

    public static class PlayRequestBuilder extends RequestBuilder {

        public PlayRequestBuilder() {
            super(67251573);
        }

        public PlayRequestBuilder withName(String name) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
            return this;
        }

        public PlayRequestBuilder withId(String id) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
            return this;
        }

        public PlayRequestBuilder withTag(String tag) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            return this;
        }
    }

    /**
     * Fixes code 67262581 and adds withTarget and withSource next to the name, id and tag setters
     * that the other builders also have.
     */
    public static class SeekRequestBuilder extends RequestBuilder {

        public SeekRequestBuilder() {
            super(67262581);
        }

        public SeekRequestBuilder withTarget(String target) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), target);
            return this;
        }

        public SeekRequestBuilder withSource(String source) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
            return this;
        }

        public SeekRequestBuilder withName(String name) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
            return this;
        }

        public SeekRequestBuilder withId(String id) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
            return this;
        }

        public SeekRequestBuilder withTag(String tag) {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            return this;
        }
    }
}
