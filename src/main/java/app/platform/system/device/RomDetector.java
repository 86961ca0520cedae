/*
 * Identifies the device's system build by matching the lower-cased Build.BRAND and
 * Build.MANUFACTURER against twenty ordered marker arrays, and reports a name and version in a
 * RomInfo. detectRomInfo walks the arrays in order, takes the first match's first marker as the
 * name, and reads the version through getVersionName, which falls back from a system property to
 * Build.DISPLAY. getSystemProp tries a shell command, then a properties file under the system
 * root, then reflection below API 28. The result is kept in the static cachedRomInfo, so later
 * detectRomInfo calls and the is...Rom checks reuse it without probing again.
 */
package app.platform.system.device;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public final class RomDetector {
    /**
     * detectRomInfo tests these arrays in declaration order; element 0 of the matching array
     * becomes RomInfo.name and is the value the is...Rom methods compare against.
     */
    public static final String[] primaryMarkers = {};
    public static final String[] secondaryMarkers = {};
    public static final String[] tertiaryMarkers = {};
    public static final String[] quaternaryMarkers = {};
    public static final String[] quinaryMarkers = {};
    public static final String[] senaryMarkers = {};
    public static final String[] septenaryMarkers = {StringDecryptor.decrypt(new byte[]{}, new byte[]{})};
    public static final String[] octonaryMarkers = {};
    public static final String[] nonaryMarkers = {};
    public static final String[] denaryMarkers = {};
    public static final String[] undenaryMarkers = {StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{})};
    public static final String[] duodenaryMarkers = {};
    public static final String[] tredenaryMarkers = {};
    public static final String[] quattuordenaryMarkers = {};
    public static final String[] quindenaryMarkers = {};
    public static final String[] sexdenaryMarkers = {};
    public static final String[] septendenaryMarkers = {StringDecryptor.decrypt(new byte[]{}, new byte[]{})};
    public static final String[] octodenaryMarkers = {};
    public static final String[] novendenaryMarkers = {};
    public static final String[] vigenaryMarkers = {};
    /**
     * Set by the first detectRomInfo call; while it is non-null, every later call returns it
     * without reading any property, and setting it back to null makes the next call detect again.
     */
    public static RomInfo cachedRomInfo = null;

    /**
     * Mutable holder for the detected name and version; the static setters assign the field and
     * return the same value so the assignment can sit inside an expression.
     */
    public static class RomInfo {
        public String name;
        public String version;

        public static String setVersion(RomInfo romInfo, String version) {
            romInfo.version = version;
            return version;
        }

        public static String setName(RomInfo romInfo, String name) {
            romInfo.name = name;
            return name;
        }

        public static String getName(RomInfo romInfo) {
            return romInfo.name;
        }

        @Override
        public String toString() {
            // Concatenates name and version between three decrypted strings; a field that was
            // never set prints as null.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    name +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    version +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Loads a properties file from Environment.getRootDirectory() and returns the value for key,
     * or an empty string when the key is absent or any exception occurs, such as an unreadable
     * file.
     */
    public static String getPropFromBuildProp(String key) {
        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
            return properties.getProperty(key, "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Runs a command made of a decrypted prefix plus key and returns only the first line of its
     * standard output; an IOException or no output at all gives an empty string, while other
     * throwables close the reader and are rethrown.
     */
    public static String getPropViaShell(String key) {
        BufferedReader bufferedReader = null;
        String readLine;
        try {
            Process process = Runtime.getRuntime()
                    .exec(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(String.valueOf(key)));
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            readLine = bufferedReader.readLine();
        } catch (IOException e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            return "";
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        if (readLine == null) {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
            return "";
        }
        try {
            bufferedReader.close();
        } catch (IOException ignored) {
        }
        return readLine;
    }

    /**
     * Returns the first non-empty value from, in order, the shell, the properties file and, on
     * older releases, reflection.
     */
    public static String getSystemProp(String key) {
        String shellValue = getPropViaShell(key);
        if (!TextUtils.isEmpty(shellValue)) {
            return shellValue;
        }
        String propFromBuildProp = getPropFromBuildProp(key);
        if (!TextUtils.isEmpty(propFromBuildProp)) {
            return propFromBuildProp;
        }
        // Both earlier sources are empty by this point, so on API 28 and later the result is the
        // empty string; only below 28 is reflection tried.
        return Build.VERSION.SDK_INT >= 28 ? propFromBuildProp : getSystemPropViaReflection(key);
    }

    /**
     * Loads a class and a method taking two Strings, both named by decrypted strings, and calls it
     * with key and an empty default; any failure, including a missing class or method, gives an
     * empty string.
     */
    public static String getSystemPropViaReflection(String key) {
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return (String) clazz.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.class,
                    String.class).invoke(clazz, key, "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * For each marker, brand is checked before manufacturer, and the first substring hit returns
     * true; an empty markers array returns false. Example: brand abc, manufacturer xyz and markers
     * {q, y}: q is in neither, y is in manufacturer, so true. Both inputs arrive lower-cased, so a
     * marker with capitals cannot match a real Build value.
     */
    public static boolean containsAny(final String brand, final String manufacturer, final String... markers) {
        for (String marker : markers) {
            if (!brand.contains(marker)) {
                if (manufacturer.contains(marker)) {
                    return true;
                }
            } else {
                return true;
            }
        }

        return false;
    }

    public static String getManufacturer() {

        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                // toLowerCase uses the default locale, and an empty value or any throwable falls
                // through to the decrypted default below.
                return manufacturer.toLowerCase();
            }
        } catch (Throwable th) {
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static String getBrand() {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                // Same lower-casing and fallback rules as getManufacturer, applied to Build.BRAND.
                return brand.toLowerCase();
            }
        } catch (Throwable th) {
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static String getVersionName(String propKey) {
        // An empty propKey skips every property lookup, leaving systemProp empty so Build.DISPLAY
        // is used.
        String systemProp = !TextUtils.isEmpty(propKey) ? getSystemProp(propKey) : "";
        // A property that is empty or equals one specific decrypted value is replaced by the
        // lower-cased Build.DISPLAY; if DISPLAY is empty too, the decrypted default on the return
        // line is used.
        if (TextUtils.isEmpty(systemProp)
                || systemProp.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            try {

                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display)) {
                    systemProp = display.toLowerCase();
                }
            } catch (Throwable th) {
            }
        }
        return TextUtils.isEmpty(systemProp) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : systemProp;
    }

    // RomDetector.RomInfo по сути просто DTO для названия прошивки и версии.
    public static RomInfo detectRomInfo() {
        // Later calls get the same instance, so a caller that edits its fields changes what every
        // other caller sees.
        if (cachedRomInfo != null)
            return cachedRomInfo;

        // Stored before any branch runs, so cachedRomInfo is already non-null while its fields are
        // being filled.
        cachedRomInfo = new RomInfo();

        String brand = getBrand();
        String manufacturer = getManufacturer();
        // The first matching array wins, so a device whose brand or manufacturer hits two arrays
        // gets the earlier one.
        if (containsAny(brand, manufacturer, primaryMarkers)) {
            cachedRomInfo.name = primaryMarkers[0];
            String versionName = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // split takes a regular expression; with one separator the version becomes the text
            // after it, e.g. a value cut into two pieces keeps piece 1, while a value with no
            // separator keeps the whole string.
            String[] split = versionName.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            cachedRomInfo.version = split.length > 1 ? split[1] : versionName;

        } else if (containsAny(brand, manufacturer, secondaryMarkers)) {
            cachedRomInfo.name = secondaryMarkers[0];
            // From here to the nonary branch each case reads its own property key before falling
            // back to Build.DISPLAY.
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, tertiaryMarkers)) {
            cachedRomInfo.name = tertiaryMarkers[0];
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, quaternaryMarkers)) {
            cachedRomInfo.name = quaternaryMarkers[0];
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, quinaryMarkers)) {
            cachedRomInfo.name = quinaryMarkers[0];
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, senaryMarkers)) {
            cachedRomInfo.name = senaryMarkers[0];
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, septenaryMarkers)) {
            cachedRomInfo.name = septenaryMarkers[0];
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, octonaryMarkers)) {
            cachedRomInfo.name = octonaryMarkers[0];
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, nonaryMarkers)) {
            cachedRomInfo.name = nonaryMarkers[0];
            cachedRomInfo.version = getVersionName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } else if (containsAny(brand, manufacturer, denaryMarkers)) {
            cachedRomInfo.name = denaryMarkers[0];
            // From this branch on the key is empty, so the version comes straight from
            // Build.DISPLAY or the decrypted default.
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, undenaryMarkers)) {
            cachedRomInfo.name = undenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, duodenaryMarkers)) {
            cachedRomInfo.name = duodenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, tredenaryMarkers)) {
            cachedRomInfo.name = tredenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, quattuordenaryMarkers)) {
            cachedRomInfo.name = quattuordenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, quindenaryMarkers)) {
            cachedRomInfo.name = quindenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, sexdenaryMarkers)) {
            cachedRomInfo.name = sexdenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, septendenaryMarkers)) {
            cachedRomInfo.name = septendenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, octodenaryMarkers)) {
            cachedRomInfo.name = octodenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, novendenaryMarkers)) {
            cachedRomInfo.name = novendenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else if (containsAny(brand, manufacturer, vigenaryMarkers)) {
            cachedRomInfo.name = vigenaryMarkers[0];
            cachedRomInfo.version = getVersionName("");

        } else {
            // Unknown ROM: the manufacturer stands in for the name
            cachedRomInfo.name = manufacturer;
            // As in the branches above, an empty key makes the version come from Build.DISPLAY or
            // the default.
            cachedRomInfo.version = getVersionName("");
        }

        return cachedRomInfo;
    }


    /**
     * Runs detection on first use, then compares the stored name with the array's first marker;
     * calling equals on the marker side makes a null name give false.
     */
    public static boolean isPrimaryRom() {
        return primaryMarkers[0].equals(detectRomInfo().name);
    }

    public static boolean isSecondaryRom() {
        return secondaryMarkers[0].equals(detectRomInfo().name);
    }

    public static boolean isTertiaryRom() {
        return tertiaryMarkers[0].equals(detectRomInfo().name);
    }

    public static boolean isQuaternaryRom() {
        return quaternaryMarkers[0].equals(detectRomInfo().name);
    }

    public static boolean isSenaryRom() {
        return senaryMarkers[0].equals(detectRomInfo().name);
    }

    public static boolean isDuodenaryRom() {
        return duodenaryMarkers[0].equals(detectRomInfo().name);
    }

    public static boolean isTredenaryRom() {
        return tredenaryMarkers[0].equals(detectRomInfo().name);
    }

    public static boolean isQuattuordenaryRom() {
        return quattuordenaryMarkers[0].equals(detectRomInfo().name);
    }

}
