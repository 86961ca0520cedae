/*
 * Stores and retrieves string values encrypted with the key from TaskUtils.getKey, using two
 * backends. One is a context-based store reached through DecimalRounder. The other is a JSON
 * object kept under a filename, read through PropertyStore and written both as a system property
 * and as a file on external storage. Reads decrypt and writes encrypt, and failures inside the try
 * blocks are caught, so callers get null or no effect rather than an exception. The JSON read and
 * write share the class lock, so a read never interleaves with the read-modify-write.
 */
package com.alipay.apmobilesecuritysdk.config;

import android.content.Context;
import android.os.Environment;

import vendor.security.module.core.crypto.TaskUtils;
import vendor.security.module.core.storage.DecimalRounder;
import vendor.security.module.core.storage.ExternalStorage;
import vendor.security.module.core.storage.PropertyStore;
import vendor.security.module.core.text.StringChecks;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecureConfigStore {
    /**
     * Returns null in three cases: an argument is missing, nothing is stored (DecimalRounder
     * returns the default ""), or decryption throws. Otherwise it returns the decrypted plaintext.
     */
    public static String readSecureValue(Context context, String str, String str2) {
        if (context == null || StringChecks.isEmpty(str) || StringChecks.isEmpty(str2)){ return null; }
            try {
                String string = DecimalRounder.getString(context, str, str2, "");
                if (!StringChecks.isEmpty(string)) {
                    String decrypted = TaskUtils.decrypt(TaskUtils.getKey(), string);
                    return decrypted;
                }
                return null;
            } catch (Throwable th) {
                return null;
            }

    }

    /**
     * Parses the JSON text stored under filename and decrypts the entry for key. A missing key
     * makes getString throw, which the catch turns into null, and text that is not valid JSON is
     * handled the same way.
     */
    public static String readJsonField(String filename, String key) {
        JSONObject json;
		synchronized (SecureConfigStore.class) {
			if (StringChecks.isEmpty(filename) || StringChecks.isEmpty(key)) {
				return null;
			}
			try {
				String str = PropertyStore.read(filename);
				if (StringChecks.isEmpty(str)) {
					return null;
				}
				json = new JSONObject(str);
				String string = json.getString(key);
				if (StringChecks.isEmpty(string)) {
					return null;
				}
				String decrypted = TaskUtils.decrypt(TaskUtils.getKey(), string);
				return decrypted;

			} catch (Throwable th) {
				return null;
			}
		}
    }


    /**
     * Wraps the single encrypted entry in a map for DecimalRounder.putAll. A null context or empty
     * names leave the store untouched, and encryption failures are silently dropped.
     */
    public static void saveSecureValue(Context context, String str, String key, String value)
    {
        if (StringChecks.isEmpty(str) || StringChecks.isEmpty(key) || context == null) {
            return;
        }
        try {
            String encrypted = TaskUtils.encrypt(TaskUtils.getKey(), value);
            Map<String, String> map = new HashMap<String, String>();
            map.put(key, encrypted);
            DecimalRounder.putAll(context, str, map);
        } catch (Throwable th) {
        }
    }

    /**
     * Existing entries in the JSON stored under str are kept, and unparseable JSON is replaced by
     * an empty object. Only str2 is then set to the encrypted str3.
     */
    public static void writeJsonField(String str, String str2, String str3) {
        JSONObject json;
		synchronized (SecureConfigStore.class) {
			if (StringChecks.isEmpty(str) || StringChecks.isEmpty(str2)) {
				return;
			}
			try {
				String json_str = PropertyStore.read(str);
				json = new JSONObject();
				if (StringChecks.isNotEmpty(json_str)) {
					try {
						json = new JSONObject(json_str);
					} catch (Exception e) {
						json = new JSONObject();
					}
				}
				json.put(str2, TaskUtils.encrypt(TaskUtils.getKey(), str3));
                String content = json.toString();
				try {
					// The system property and the file are written separately, so a failure
					// setting the property does not stop the file write.
					System.setProperty(str, content);
				} catch (Throwable th2) {
				}
				if (ExternalStorage.isAvailable()) {
					// The path is relative to external storage, e.g. str "cfg" gives
					// ".SystemConfig/cfg" there.
					String path = "." + "SystemConfig" + File.separator + str;
					try {
						if (ExternalStorage.isAvailable()) {
							File sysConfFile = new File(Environment.getExternalStorageDirectory(), path);
							if (!sysConfFile.exists()) {
								sysConfFile.getParentFile().mkdirs();
							}
							// Passing false overwrites the file, so it always holds the whole JSON
							// document and never appended fragments.
							FileWriter writer = new FileWriter(sysConfFile, false);
							writer.write(content);
							writer.close();
						}
					} catch (Exception e2) {
					}
				}

			} catch (Throwable th) {
			}
		}
    }
}
