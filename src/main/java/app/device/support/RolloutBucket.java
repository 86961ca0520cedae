/*
 * Decides whether this device falls inside a rollout range by mapping the device serial to a
 * stable bucket number. isInRollout uses 1000 buckets with the range 0 to rolloutPercent, so its
 * argument counts tenths of a percent. Each bucket count's result is cached in a static map.
 */
package app.device.support;

import android.content.Context;

import androidx.annotation.IntRange;

import java.util.HashMap;
import java.util.zip.CRC32;

import app.context.AppInfo;
import app.ui.splash.progress.StringDecryptor;

public class RolloutBucket {

    /**
     * Keyed by the bucket count written as text, so each count's bucket is computed once per
     * process.
     */
    public static HashMap<String, Integer> bucketCache = new HashMap<>( 4 );

    public static boolean isInRollout( Context context, @IntRange( from = 0, to = 1000 ) int rolloutPercent ) {
        return isBucketInRange( context, 0, rolloutPercent, 1000 );
    }

    public static boolean isBucketInRange( Context context, int rangeStart, int rangeEnd, int rolloutTagBucketCount ) {
        // Rejects a non-positive count, negative bounds, bounds above the count, or a start after
        // the end; e.g. count 1000 with range 0 to 1001 throws.
        boolean hasNoRange = rolloutTagBucketCount <= 0 || rangeStart < 0 || rangeEnd < 0 ||
                rangeStart > rolloutTagBucketCount || rangeEnd > rolloutTagBucketCount || rangeStart > rangeEnd;
        if ( hasNoRange ) {
            throw new IllegalArgumentException( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) +
                    rolloutTagBucketCount + StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) + rangeStart + StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) + rangeEnd);
        }

        // Buckets start at 1, so an end of 0 can never match; returning early also skips reading
        // the serial.
        if ( rangeEnd == 0 ) {
            return false;
        }

        String bucketCountString = rolloutTagBucketCount + "";
        Integer cachedBucket = bucketCache.get( bucketCountString );

        int bucket;
        if ( cachedBucket == null ) {
            // bucket in 1..count, derived from the CRC32 of the device serial
            CRC32 crc32 = new CRC32();
            crc32.update( AppInfo.getSerial().getBytes() );
            // The CRC32 value is an unsigned 32-bit number held in a long, so the remainder is
            // never negative; e.g. CRC 123456789 with 1000 buckets gives 789 + 1 = 790.
            bucket = (int)( crc32.getValue() % rolloutTagBucketCount ) + 1;
            bucketCache.put( bucketCountString, bucket );
        } else {
            bucket = cachedBucket;
        }
        // Both ends are inclusive: with start 0 and end 100, buckets 1 to 100 pass, which is 100
        // of 1000.
        return bucket > 0 && bucket >= rangeStart && bucket <= rangeEnd;
    }
}
