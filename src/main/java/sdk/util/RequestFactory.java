/*
 * Builds a FlatBuffers request record describing the app, the device locale and the stored key,
 * and returns its offset, or 0 when no usable key is stored. The key is read from PrefsStore as
 * Base64. All strings and the key vector are created before TableWriterLong.writeRecord runs,
 * because Java evaluates every argument before the call.
 */
package sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.flatbuffers.FlatBufferBuilder;
import sdk.core.time.TimeSource;
import core.tables.TableWriterLong;
import core.data.PrefsStore;

import java.util.Locale;

public final class RequestFactory {
    public static final RequestFactory INSTANCE = new RequestFactory();

    public final int buildRequest(Context context, FlatBufferBuilder builder) {
        String storedKey = PrefsStore.getInstance(context).getKey();
        if(TextUtils.isEmpty((CharSequence)storedKey)) {
            return 0;
        } else {
            byte[] key;
            decode: {
                try {
                    key = Base64.decode(storedKey, 0);
                    break decode;
                } catch (IllegalArgumentException e) {
                    ;
                }

                // This is reached only when decoding throws, so a malformed key gives 0, the same
                // as a missing one.
                return 0;
            }

            String name = PrefsStore.getInstance(context).getName();
            String locale = Locale.getDefault().toString();
            // Integer division drops the remainder, so 5999 becomes 5.
            long timeSeconds = TimeSource.getInstance(context).getTime() / (long)1000;
            String packageName = context.getPackageName();
            int packageNameOffset = builder.createString(packageName);
            return TableWriterLong.writeRecord(builder, packageNameOffset, DecimalRounder.INSTANCE.getVersionCode(context, packageName), !TextUtils.isEmpty((CharSequence)name) ? builder.createString(name) : 0, builder.createByteVector(key), DelayConfig.INSTANCE.getDelayMillis(context), builder.createString(locale), timeSeconds);
        }
    }
}
