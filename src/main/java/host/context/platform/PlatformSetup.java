package host.context.platform;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import app.core.common.util.AppContext;

/**
 * The app's settings files (".prop" files in the assets, key=value lines): replace gives a key's
 * value, or the fallback when the file or the key is missing.
 */
public class PlatformSetup {
    public static final Map<String, Properties> files = new HashMap<>();

    public static synchronized Properties load(String file) {
        Properties properties = files.get(file);
        if (properties == null) {
            properties = new Properties();
            Context context = AppContext.INSTANCE.getContext();
            try (InputStream in = context.getAssets().open(file)) {
                properties.load(in);
            } catch (Exception e) {
                // no such file: every key falls back
            }
            files.put(file, properties);
        }
        return properties;
    }

    public static String replace(String file, String key, String fallback) {
        if (file == null || key == null) {
            return fallback;
        }
        return load(file).getProperty(key, fallback);
    }
}
