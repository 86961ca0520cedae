/*
 * Static helpers for the antivirus screens: reading and writing settings in the anti_virus
 * preference group, deciding whether real-time protection is on and whether to show safety advice,
 * deleting files and folders, hashing and hex-encoding strings, and mapping threat category names
 * to display labels. Real-time protection combines the user's saved choice with a default read
 * from av_config.prop, and changing it restarts the protection service.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralrobex.av.R;
import com.ralrobex.av.lib.service.AntivirusRtpService;

import app.core.common.util.StringOps;

import java.io.File;
import java.security.MessageDigest;
import java.util.Locale;

import app.prefs.remote.PrefsHelper;

public class AntivirusUtils {

  public static PackageManager packageManager;

  /**
   * Returns the text before the first dot, so "com.example" gives "com"; no dot, a leading dot as
   * in ".abc", or empty input all give an empty string.
   */
  public static String firstSegment(String value) {
    if (isEmpty(value)) return "";
    int dot = value.indexOf(".");
    if (dot > 0 && dot < value.length()) return value.substring(0, dot);
    return "";
  }

  public static boolean isRealTimeProtectionEnabled(Context context) {
    // The saved value is 1 for on, 0 for off, and -1 when nothing was saved. With a config default
    // of 1, both -1 and 1 count as on; with any other default, only 1 does.
    int savedSetting =
        PrefsHelper.getInt(context, "PREF_KEY_REAL_TIME_PROTECTION", "anti_virus", -1);
    String propFile = "av_config.prop";
    String propKey = "av_rtp_default_enable";
    int fallback = 0;
    int configValue = StringOps.getIntOrDefault(propFile, propKey, fallback);
    if (configValue != 1) {
      return savedSetting == 1;
    } else {
      // -1 means the user never changed the setting, so the config default applies
      return savedSetting == -1 || savedSetting == 1;
    }
  }

  public static int getIntConfig(String key, int defVal) {
    return StringOps.getIntOrDefault("av_config.prop", key, defVal);
  }

  /**
   * Enabling also clears the ignore flag for safety advice, so the advice can show again if
   * protection is later turned off; the service is started on both enabling and disabling.
   */
  public static void setRealTimeProtection(Context context, boolean enabled) {
    if (context != null) {
      PrefsHelper.putInt(context, "PREF_KEY_REAL_TIME_PROTECTION", "anti_virus", enabled ? 1 : 0);
    }
    if (enabled) {
      PrefsHelper.putBoolean(context, "sp_key_ignore_safety_advice", "anti_virus", false);
    }
    AntivirusRtpService.start(context);
  }

  /**
   * Null, blank or non-existent paths return true. For a folder, children are removed depth first
   * and their own results are ignored. The returned value is that of deleting the top entry, which
   * fails if any child could not be removed.
   */
  public static boolean deleteRecursively(String filePath) {
    boolean success = true;
    if (filePath != null && filePath.trim().length() > 0) {
      File file = new File(filePath);
      if (file.exists()) {
        if (file.isFile()) {
          success = file.delete();
        } else if (file.isDirectory()) {
          File[] files = file.listFiles();
          if (files != null) {
            for (File child : files) {
              if (child.isFile()) {
                child.delete();
              } else if (child.isDirectory()) {
                deleteRecursively(child.getAbsolutePath());
              }
            }
          }
          success = file.delete();
        } else {
          success = false;
        }
      }
    }
    return success;
  }

  /**
   * Advice is shown only while real-time protection is off and the user has not set the ignore
   * flag.
   */
  public static boolean shouldShowSafetyAdvice(Context context) {
    if (isRealTimeProtectionEnabled(context)) {
      return false;
    } else {
      return !PrefsHelper.getBoolean(
          context, "sp_key_ignore_safety_advice", "anti_virus", false);
    }
  }

  /** Marks the safety advice as handled: it is not offered again. */
  public static void setAdviceHandled(Context context, boolean handled) {
    PrefsHelper.putBoolean(context, "sp_key_ignore_safety_advice", "anti_virus", handled);
  }

  /** The app itself is never offered for uninstalling. */
  public static boolean isProtectedPackage(String packageName) {
    // A null name also counts as protected.
    return packageName == null || packageName.equals(app.core.common.util.AppContext.INSTANCE.getContext().getPackageName());
  }

  /**
   * Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xf drops the sign
   * extension, so byte -1 gives "ff" and 60 gives "3c". Null input returns null.
   */
  public static String toHexString(byte[] value) {
    String hex = null;
    if (value != null) {
      StringBuilder out = new StringBuilder(value.length * 2);
      for (int i = 0; i < value.length; ++i) {
        out.append("0123456789abcdef".charAt((value[i] >> 4) & 0xf));
        out.append("0123456789abcdef".charAt((value[i] >> 0) & 0xf));
      }

      hex = out.toString();
    }
    return hex;
  }

  public static long getLongPreference(Context context, String key, long defVal) {
    return PrefsHelper.getLong(context, key, "anti_virus", defVal);
  }

  /**
   * Matching is exact and case-sensitive, and unknown names give null; a null name throws
   * NullPointerException from the string switch.
   */
  public static String getThreatLabel(Context context, String name, String system) {
    String label = null;
    switch (name) {
      case "Virus":
        label = context.getResources().getString(R.string.label_virus);
        break;
      case "Worm":
        label = context.getResources().getString(R.string.label_worm);
        break;
      case "Trojan":
        label = context.getResources().getString(R.string.label_trojan);
        break;
      case "G-Ware":
        label = context.getResources().getString(R.string.label_gware);
        break;
      case "Tool":
        label = context.getResources().getString(R.string.label_tool);
        break;
      case "RiskWare":
        label = context.getResources().getString(R.string.label_riskware);
        break;
      case "PornWare":
        label = context.getResources().getString(R.string.label_pornware);
        break;
      case "PayWare":
        label = context.getResources().getString(R.string.label_payware);
        break;
      case "AdWare":
        label = context.getResources().getString(R.string.label_adware);
        break;
      case "MalWare":
        label = context.getResources().getString(R.string.label_malware);
        break;
      case "AvTest":
        label = context.getResources().getString(R.string.label_avtest);
        break;
      default:
        label = null;
        break;
    }
    return label;
  }

  /**
   * Hashes the string's bytes in the platform default charset; empty input or a digest failure
   * returns null.
   */
  public static String sha1Hex(String value) {
    if (isEmpty(value)) return null;
    byte[] bytes = value.getBytes();
    byte[] sha1 = null;
    try {
      MessageDigest md = MessageDigest.getInstance("SHA1");
      md.update(bytes);
      sha1 = md.digest();
    } catch (Exception e) {

    }
    return toHexString(sha1);
  }

  public static String getLanguage() {
    String lang = null;
    try {
      // Returns null if reading the default locale throws.
      lang = Locale.getDefault().getLanguage();
    } catch (Exception e) {

    }
    return lang;
  }

  public static boolean isEmpty(CharSequence sequence) {
    return sequence == null || sequence.length() == 0;
  }
}
