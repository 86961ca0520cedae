package app.report.dispatch;

import java.util.zip.CRC32;

/**
 * CRC-32 of the bytes a signed request is built from; -1 when there are none.
 */
public final class Crc32Checksum {

    public static long computeCrc32(byte[] bytes) {
        if (bytes == null) {
            return -1L;
        }
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        return crc32.getValue();
    }
}
