/*
 * Holds five key strings computed once at class load and uses them as the name value in five
 * factory methods. Each factory starts a BundleRequests builder, adds that name, the caller's tag
 * and id, and returns the builder unsent, so the caller decides when to call send.
 */
package talroto.tuebr.uebuebhtuebs.tneueb.bundle;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

public class RequestKeys {

    /**
     * Each of the five fields is assigned exactly once in the static block below from
     * StringDecryptor.decrypt, so their values stay fixed while the class is loaded.
     */
    public static final String keyFirst;
    public static final String keyFifth;
    public static final String keyThird;
    public static final String keySecond;
    public static final String keyFourth;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        keyFirst = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        keySecond = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        keyThird = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        keyFourth = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        keyFifth = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        new HashMap<>();
    }

    /**
     * The return type is the base RequestBuilder, so callers can only send it or work on extras
     * directly.
     */
    public static BundleRequests.RequestBuilder buildStopRequest(String tag, String id) {
        BundleRequests.StopRequestBuilder requestBuilder = BundleRequests.newStopBuilder();

        requestBuilder
            .withName(keyFourth)
            .withTag(tag)
            .withId(id);

        return requestBuilder;
    }

    /**
     * Uses the stop builder, so this request carries code 67240565 like buildStopRequest and
     * differs from it only by the keyThird name.
     */
    public static BundleRequests.RequestBuilder buildPlayRequest(String tag, String id) {
        BundleRequests.StopRequestBuilder requestBuilder = BundleRequests.newStopBuilder();

        requestBuilder
            .withName(keyThird)
            .withTag(tag)
            .withId(id);
        
        return requestBuilder;
    }

    /**
     * Pause and resume both use the play builder with code 67251573 and differ only in their name
     * value.
     */
    public static BundleRequests.RequestBuilder buildPauseRequest(String tag, String id) {
        BundleRequests.PlayRequestBuilder requestBuilder = BundleRequests.newPlayBuilder();

        requestBuilder
            .withName(keyFifth)
            .withTag(tag)
            .withId(id);
            
        return requestBuilder;
    }

    public static BundleRequests.RequestBuilder buildResumeRequest(String tag, String id) {
        BundleRequests.PlayRequestBuilder requestBuilder = BundleRequests.newPlayBuilder();
        
        requestBuilder
            .withName(keySecond)
            .withTag(tag)
            .withId(id);
            
        return requestBuilder;
    }

    /**
     * The only factory on the seek builder; withTarget and withSource are left for the caller to
     * add on the returned builder after a cast.
     */
    public static BundleRequests.RequestBuilder buildSeekRequest(String tag, String id) {
        BundleRequests.SeekRequestBuilder requestBuilder = BundleRequests.newSeekBuilder();
        
        requestBuilder
            .withName(keyFirst)
            .withTag(tag)
            .withId(id);
            
        return requestBuilder;
    }
}
