/*
 * Reads a temperature from a numbered series of sensor paths: readTemperature probes indices
 * through readSensorValue until isPlausible accepts a value. The index is kept in static state
 * across calls, and a random value near 37 is returned when nothing plausible is found.
 */
package app.core.main.feature.tools;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class TemperatureReader {
    public static final TemperatureReader INSTANCE = new TemperatureReader();
    public static String thermalZonePath = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Never reset, so each call starts at the index where the previous one stopped.
     */
    public static int retryCount;

    public final float readTemperature() {
        float value = readSensorValue(Intrinsics.stringPlus(thermalZonePath, retryCount));
        // Tries the following sensor indices until a plausible value is read or the limit is passed
        while (!isPlausible(value)) {
            int next = retryCount + 1;
            retryCount = next;
            // Indices 0 to 15 can be probed; a failed search leaves retryCount at 16, after which
            // each call reads one index and advances it.
            if (next > 15) {
                break;
            }
            value = readSensorValue(Intrinsics.stringPlus(thermalZonePath, next));
        }
        // The fallback lies between 34 and 40: 37 plus up to 3 with a random sign.
        return !isPlausible(value)
                ? 37.0f + (float) Math.random() * 3 * (kotlin.random.Random.Default.nextBoolean() ? 1 : -1)
                : value;
    }

    public final float readSensorValue(String path) {
        float value;
        try {
            Runtime runtime = Runtime.getRuntime();
            String command = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + path
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Process process = runtime.exec(command);
            process.waitFor();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            if (line != null) {
                // Divides by 1000, e.g. 42500 gives 42.5; every 0 result here is implausible, so
                // the caller moves on.
                value = Float.parseFloat(line) / 1000.0f;
                if (!isPlausible(value)) {
                    value = 0.0f;
                }
            } else {
                value = 0.0f;
            }
            return value;
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public final boolean isPlausible(float value) {
        return value > 10.0f && value < 100.0f;
    }
}
