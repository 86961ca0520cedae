/*
 * Builds a two-entry map about the device. One entry reflects whether ProviderChecker reports the
 * provider enabled; the other carries a persisted random id. The id and the last seen provider
 * state are kept in SharedPrefs. The id is replaced whenever the current state differs from the
 * saved one, or when no id is stored.
 */
package app.context;

import android.content.Context;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.UUID;

import app.device.support.HashUtils;
import app.device.support.ProviderChecker;
import app.device.support.SharedPrefs;

public class DeviceIdentity {

    public static HashMap<String, String> createIdentityMap(Context context) {
        HashMap<String, String> map = new HashMap<>();

        boolean providerEnabled = ProviderChecker.isProviderEnabled(context);

        String stateKey = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        byte[] stateBytes = new byte[1];
        String stateValue;
        // Only the single input byte differs between the two states; the map key is the same
        // either way.
        if (providerEnabled) {
            stateBytes[0] = 95;
            stateValue = StringDecryptor.decrypt(stateBytes, new byte[] {});
        } else {
            stateBytes[0] = 28;
            stateValue = StringDecryptor.decrypt(stateBytes, new byte[] {});
        }
        map.put(stateKey, stateValue);

        // generate a new id every time the provider gets toggled
        boolean lastProviderState = SharedPrefs.getBoolean(context,
                StringDecryptor.decrypt(new byte[] {}, new byte[] {}), false);
        String lastId = SharedPrefs.getString(context,
                StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null);

        boolean update = false;
        if (lastProviderState != providerEnabled) {
            update = true;
            lastId = generateUuid();
            SharedPrefs.saveBoolean(context, StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    providerEnabled);
        }

        // Covers a first run with the provider disabled: the saved state defaults to false and
        // matches, but no id exists yet, so one is created here.
        if (TextUtils.isEmpty(lastId)) {
            update = true;
            lastId = generateUuid();
        }

        // Writes the id only when it changed, so repeated calls with a stable state return the
        // same stored id.
        if (update) {
            SharedPrefs.saveString(context, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), lastId);
        }

        map.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), lastId);

        return map;
    }

    /**
     * Hashes a fresh random UUID with HashUtils.digestString, so each call yields a new value.
     */
    public static String generateUuid() {
        return HashUtils.digestString(UUID.randomUUID().toString());
    }
}
