/*
 * Stand-in for the native library behind bravidex.engine.AveScanner's native methods (init, c, y,
 * a, r), which can't be had here. It is used only when those natives are not linked. Its signature
 * set holds one entry, the industry's anti-malware test file (EICAR): a file whose bytes contain
 * that text, or an entry whose SHA-256 equals the text's, is a hit.
 */
package bravidex.engine;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AveNative {
    private static final byte[] TEST_SIGNATURE =
            ("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*").getBytes(StandardCharsets.US_ASCII);
    private static final AtomicLong handles = new AtomicLong();
    private static final Set<Long> open = new HashSet<>();

    public static int init(byte[] key) {
        return 0;
    }

    public static synchronized long c() {
        long handle = handles.incrementAndGet();
        open.add(handle);
        return handle;
    }

    public static synchronized void r(long handle) {
        open.remove(handle);
    }

    /** True when the hash is one of the signature set's. */
    public static boolean a(long handle, byte[] path, byte[] hash) {
        try {
            return isOpen(handle) && hash != null
                    && Arrays.equals(hash, MessageDigest.getInstance("SHA-256").digest(TEST_SIGNATURE));
        } catch (Exception e) {
            return false;
        }
    }

    /** Number of hits in the file's bytes, or in each entry's when the file is an archive. */
    public static int y(long handle, String filePath) {
        if (!isOpen(handle)) {
            return -1;
        }
        int hits = 0;
        try (ZipFile zip = new ZipFile(filePath)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                try (InputStream in = zip.getInputStream(entry)) {
                    hits += contains(in) ? 1 : 0;
                }
            }
            return hits;
        } catch (Exception notZip) {
            try (InputStream in = new FileInputStream(filePath)) {
                return contains(in) ? 1 : 0;
            } catch (Exception e) {
                return -1;
            }
        }
    }

    private static synchronized boolean isOpen(long handle) {
        return open.contains(handle);
    }

    private static boolean contains(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        byte[] data = out.toByteArray();
        outer:
        for (int i = 0; i + TEST_SIGNATURE.length <= data.length; i++) {
            for (int j = 0; j < TEST_SIGNATURE.length; j++) {
                if (data[i + j] != TEST_SIGNATURE[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
