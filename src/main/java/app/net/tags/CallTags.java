/*
 * Process-wide table of string tags keyed by OkHttp Call. Weak keys let calls that are no longer
 * referenced drop out, and the synchronized wrapper lets any thread use it.
 */
package app.net.tags;

import androidx.annotation.AnyThread;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class CallTags
{
    public static Map<Call, String> tags = Collections
        .synchronizedMap(new WeakHashMap<Call, String>());

    @AnyThread
    public static String getTag(Call call)
    {
        // Returns null for a call that has no tag.
        return tags.get(call);
    }
}
