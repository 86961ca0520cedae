package core.codec;

import android.util.Base64;

/** Decodes the Base64 digest values of a jar manifest. */
public final class ByteCodec {
    public static byte[] decode(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }
}
