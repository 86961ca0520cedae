/*
 * Reads the bytes of a file between two positions into a new array, returning null on an empty
 * range or on any I/O failure.
 */
package sdk.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {
    public static byte[] readFileRange(String file, long start, long end) {
        if (end <= start) {
            return null;
        } else {
            RandomAccessFile raf = null;

            try {
                raf = new RandomAccessFile(file, "r");
                // Length is taken before start is clamped, so start -10 and end 20 give 30 bytes
                // read from offset 0.
                int length = (int) (end - start);
                byte[] buf = new byte[length];
                if (start < 0) {
                    start = 0L;
                }

                raf.seek(start);
                // The count read is ignored, so near the end of the file the tail of buf stays
                // zero.
                raf.read(buf, 0, length);
                return buf;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            return null;
        }
    }
}
