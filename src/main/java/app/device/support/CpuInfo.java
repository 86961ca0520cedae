/*
 * Reports the CPU core count and the highest per-core frequency as a formatted string.
 * getCoreCount counts directory entries whose names match CpuDirFilter's pattern and falls back to
 * Runtime's processor count on any exception. getMaxFrequency reads one file per core index and
 * keeps the largest value divided by a million. If no core file gave a value, it reads a keyed
 * number from another file through readValueForKey and divides that by a thousand. The formatted
 * result is cached in a static field, so later calls skip all file reads.
 */
package app.device.support;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import app.io.IoUtils;
import app.ui.splash.progress.StringDecryptor;

public class CpuInfo {

    /**
     * Null until the first getMaxFrequency call; afterwards holds either an empty string or the
     * formatted value and is returned unchanged.
     */
    public static String cachedFrequency;

    public static final int getCoreCount() {
        try {
            File dir = new File( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
            File[] files = dir.listFiles( new CpuDirFilter() );
            // listFiles returns null when the directory is missing or unreadable, so this throws,
            // and the catch falls back to the runtime's processor count.
            return files.length;
        } catch ( Exception e ){
            return Runtime.getRuntime().availableProcessors();
        }
    }

    // Parses the first run of digits on the current line, starting at offset.
    public static int parseDigitsAt(byte[] txt, int offset) {
        while ((offset < txt.length) && (txt[offset] != '\n')) {
            if (Character.isDigit(txt[offset])) {
                int start = offset;
                offset++;
                while ((offset < txt.length) && (Character.isDigit(txt[offset]))) {
                    offset++;
                }
                // The String(byte[], hibyte, offset, count) constructor with high byte 0 maps each
                // byte to one char; e.g. "ab 42\n" from offset 0 skips to index 3 and parses "42".
                // A digit run beyond int range throws NumberFormatException.
                return Integer.parseInt(new String(txt, 0, start, offset - start));
            }
            offset++;
        }
        // Reached a newline or the array end without finding any digit.
        return -1;
    }

    // Finds a line starting with key and returns the number following it.
    public static int readValueForKey(String key, FileInputStream fis) throws IOException {
        byte[] buffer = new byte[1024];
        // Only this first read, up to 1024 bytes, is searched. On an empty stream len is -1, so
        // the loop is skipped and -1 is returned.
        int len = fis.read(buffer);
        for (int i = 0; i < len; i++) {
            // A key may start at offset 0 or right after a newline; i is advanced past the newline
            // so matching begins at the line's first byte.
            if ((buffer[i] == '\n') || (i == 0)) {
                if (buffer[i] == '\n') {
                    i++;
                }
                for (int j = i; j < len; j++) {
                    int k = j - i;
                    if (buffer[j] != key.charAt(k)) {
                        break;
                    }
                    // Once every key character has matched, digits are parsed from the key's last
                    // byte onward on the same line; e.g. key "abc" on the line "abc: 12" gives 12.
                    if (k == key.length() - 1) {
                        return parseDigitsAt(buffer, j);
                    }
                }
            }
        }
        return -1;
    }

    public static String getMaxFrequency() {
        if (cachedFrequency != null) {
            return cachedFrequency;
        }
        FileInputStream fis = null;
        int numCpuCores = getCoreCount();
        float freq = -1.0F;
        // Core indices run from 0 to count-1; a missing file is skipped and leaves freq unchanged.
        for (int i = 0; i < numCpuCores; ++i) {
            String path = StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) + i + StringDecryptor.decrypt( new byte[] {}, new byte[] {} );
            File file = new File( path );
            if ( file.exists() ) {
                final int numBytes = 128;
                int pos = 0;
                byte[] buffer = new byte[numBytes];
                try {
                    fis = new FileInputStream( file );
                    fis.read( buffer );
                    // Counts the leading ASCII digits, and only that prefix is parsed as the
                    // number.
                    while ( buffer[pos] >= '0' && buffer[pos] <= '9' && pos < numBytes ) {
                        pos++;
                    }
                    float curFreq = (float) Float.parseFloat( new String( buffer, 0, pos ) );
                    // The raw value is divided by one million, e.g. 1804800 becomes 1.8048; the
                    // largest value across all cores is kept.
                    if ( curFreq / 1_000_000 > freq ) {
                        freq = (curFreq / 1_000_000);
                    }
                } catch ( Exception e ){
                    // unreadable core entry, skip it
                } finally {
                    IoUtils.closeQuietly( fis );
                }
            }
        }

        // no per-core value found: read the value from a key in a text file
        if ( freq == -1.0F ) {
            try {
                fis = new FileInputStream( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
                // This path divides by 1000 instead, e.g. 1804 becomes 1.804. A missing key gives
                // -1/1000, which is still negative and ends as an empty result.
                freq = (float)readValueForKey( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ), fis ) / 1000.0F;
            } catch ( Exception e ){
                // leave the frequency unknown
            } finally {
                IoUtils.closeQuietly( fis );
            }
        }
        // Locale.US fixes the decimal separator as a dot, and at most two fraction digits are
        // shown, so 1.8048 formats as "1.8".
        NumberFormat formatter = NumberFormat.getNumberInstance( Locale.US );
        formatter.setMaximumFractionDigits( 2 );
        // Any negative value, including the -1 start value, is cached as an empty string, so later
        // calls also return empty without reading again.
        if ( freq < 0 ) {
            cachedFrequency = "";
        } else {
            cachedFrequency = formatter.format( freq );
        }
        return cachedFrequency;
    }

    /**
     * Accepts a file only when its whole name matches the regular expression from StringDecryptor;
     * Pattern.matches needs a full match, not a substring.
     */
    public static class CpuDirFilter implements FileFilter {
        @Override
        public boolean accept( File pathname ) {
            if ( Pattern.matches( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ), pathname.getName() ) ) {
                return true;
            }
            return false;
        }
    }
}
