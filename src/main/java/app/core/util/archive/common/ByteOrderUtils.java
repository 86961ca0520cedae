package app.core.util.archive.common;

import java.nio.ByteOrder;

public final class ByteOrderUtils {

    /**
     * Returns the big- (or little-) endian signed short from {@code src} starting at {@code offset}.
     */
    public static short readShort(byte[] src, int offset, ByteOrder order) {
        if (order == ByteOrder.BIG_ENDIAN) {
            return (short) ((src[offset] << 8) | (src[offset + 1] & 0xff));
        } else {
            return (short) ((src[offset + 1] << 8) | (src[offset] & 0xff));
        }
    }

    /**
     * Returns the big- (or little-) endian signed int from {@code buffer} starting at {@code offset}.
     */
    public static int readInt(byte[] buffer, int offset, ByteOrder order) {
        return order == ByteOrder.BIG_ENDIAN ? (((buffer[offset++] & 0xff) << 24) | ((buffer[offset++] & 0xff) << 16) | ((buffer[offset++] & 0xff) << 8) | ((buffer[offset] & 0xff) << 0)) : (((buffer[offset++] & 0xff) << 0) | ((buffer[offset++] & 0xff) << 8) | ((buffer[offset++] & 0xff) << 16) | ((buffer[offset] & 0xff) << 24));
    }
}
