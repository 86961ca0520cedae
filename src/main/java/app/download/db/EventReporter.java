/*
 * Builds Android Bundle events and passes them to app.context.AppInfo.dispatchEvent, with bundle
 * keys and fixed values all supplied by StringDecryptor.decrypt. Every report method except
 * sendRawMessage goes through sendIfAllowed, which drops the event unless this device falls inside
 * the percentage returned by NetworkConfig.getRolloutPercent. A list of event ids is kept in
 * PrefsStore as one delimited string. reportFullEvent adds its id to that list, and
 * reportDetailedEvent reports only ids already on it. reportDetailedEvent, reportMetricEvent,
 * reportStatusEvent and reportIntEvent each remove their id after sending.
 */
package app.download.db;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.device.support.RolloutBucket;
import app.ui.splash.progress.StringDecryptor;

public class EventReporter {
    /**
     * Sends a single message string with no Context, so it cannot pass through the rollout check
     * in sendIfAllowed.
     */
    public static void sendRawMessage(String message) {
        // TextUtils.isEmpty is true for both null and "", so either one sends nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
        // Dispatched straight away under its own numeric code, which differs from the one used in
        // sendIfAllowed.
        app.context.AppInfo.dispatchEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 67247477, bundle);
    }

    /**
     * Packs the id as a string, one fixed value, the two strings, the long value and a mode label,
     * then leaves the saved-id list unchanged.
     */
    public static void reportTimedEvent(Context context, long id, String text, String detail, long value, int mode) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        String modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Only mode 1 swaps in the second label; 0, negative values and every other number keep
        // the first.
        if(mode == 1) {
            modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), modeText);
        EventReporter.sendIfAllowed(context, bundle);
    }

    /**
     * Shared exit point for the Context-based reports; whether the event is sent depends on the
     * rollout check.
     */
    public static void sendIfAllowed(Context context, Bundle bundle) {
        // A null Context drops the event without error, because both the percentage lookup and the
        // bucket check need a Context.
        if(context == null) {
            return;
        }
        int percent = NetworkConfig.getRolloutPercent(context);
        // RolloutBucket.isInRollout decides membership from the Context and the percentage; when
        // it returns false the bundle is dropped and nothing is retried.
        if(RolloutBucket.isInRollout(context, percent)) {
            app.context.AppInfo.dispatchEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 67240821, bundle);
        }
    }

    /**
     * The only method that adds an id to the saved list, which is what later lets
     * reportDetailedEvent report that id.
     */
    public static void reportFullEvent(Context context, long id, String text, String detail, String extra, int mode, long value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        String modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if(mode == 1) {
            modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), modeText);
        EventReporter.sendIfAllowed(context, bundle);
        // Runs after the send attempt and whether or not the event was dispatched; calling this
        // twice for one id appends the id twice.
        EventReporter.updateSavedIds(context, id, true);
    }

    /**
     * Sends the id, one fixed value and two caller strings through the rollout check, and leaves
     * the saved-id list unchanged.
     */
    public static void reportSimpleEvent(Context context, long id, String text, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        EventReporter.sendIfAllowed(context, bundle);
    }

    /**
     * Reads the saved-id string, splits it and parses each non-empty piece as a long, then checks
     * whether the given id is among them.
     */
    public static boolean hasSavedId(Context context, long id) {
        String savedIds = PrefsStore.getString(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        List ids = new ArrayList();
        if(!TextUtils.isEmpty(savedIds)) {
            byte[] separatorBytes = new byte[1];
            int index = 0;
            separatorBytes[0] = -88;
            // String.split treats its argument as a regular expression; the separator here is
            // built from a one-byte array, not from the empty arrays used for the other strings.
            String[] parts = savedIds.split(StringDecryptor.decrypt(separatorBytes, new byte[]{}));
            if(parts != null) {
                while(index < parts.length) {
                    if(!TextUtils.isEmpty(parts[index])) {
                        // A piece that is not a valid long makes Long.parseLong throw
                        // NumberFormatException, which this method does not catch.
                        ids.add(Long.parseLong(parts[index]));
                    }
                    ++index;
                }
            }
        }
        // The primitive id is autoboxed to Long, so it matches the Long values added above by
        // equals.
        return ids.contains(id);
    }

    /**
     * Reports only ids that reportFullEvent has saved and removes the id afterwards, so a second
     * call with the same id is dropped unless the id was saved more than once.
     */
    public static void reportDetailedEvent(Context context, long id, String text, long value, long otherValue, double decimal, int number, int code, String detail, String extra, int mode) {
        // Returns before building the bundle, so an unknown id sends nothing and leaves
        // preferences untouched.
        if(!EventReporter.hasSavedId(context, id)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), otherValue);
        // code is stored as a string, while number below is stored as an int.
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(code));
        bundle.putDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), decimal);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), number);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
        String modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if(mode == 1) {
            modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), modeText);
        EventReporter.sendIfAllowed(context, bundle);
        // Removes one copy of the id even when the rollout check dropped the event.
        EventReporter.updateSavedIds(context, id, false);
    }

    public static void reportBasicEvent(Context context, long id, String text, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        EventReporter.sendIfAllowed(context, bundle);
    }

    /**
     * Same payload as reportDetailedEvent except for the code field, but it sends without checking
     * the saved list first.
     */
    public static void reportMetricEvent(Context context, long id, String text, long value, long otherValue, double decimal, int number, int mode, String detail, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), otherValue);
        bundle.putDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), decimal);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), number);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
        String modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if(mode == 1) {
            modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), modeText);
        EventReporter.sendIfAllowed(context, bundle);
        // If the id was never saved, removal leaves the list as it was, and the list is still
        // rewritten.
        EventReporter.updateSavedIds(context, id, false);
    }

    /**
     * Adds the status code as a string before the other fields; removes the id afterwards, like
     * the other detailed reports.
     */
    public static void reportStatusEvent(Context context, long id, int statusCode, String text, String detail, String extra, long value, long otherValue, int mode) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(statusCode));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        // For status 200 the otherValue entry is left out of the bundle; any other code, including
        // 0, includes it.
        if(statusCode != 200) {
            bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), otherValue);
        }
        String modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if(mode == 1) {
            modeText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), modeText);
        EventReporter.sendIfAllowed(context, bundle);
        EventReporter.updateSavedIds(context, id, false);
    }

    // Saved ids are kept in preferences as one delimited string; adds or removes the given id.
    public static void updateSavedIds(Context context, long id, boolean add) {
        // Saved ids are parsed the same way as in hasSavedId, changed in memory, then rejoined and
        // written back in full.
        String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String joined = "";
        String savedIds = PrefsStore.getString(context, key, "");
        List ids = new ArrayList();
        if(!TextUtils.isEmpty(savedIds)) {
            String[] parts = savedIds.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if(parts != null) {
                for(int index = 0; index < parts.length; ++index) {
                    if(!TextUtils.isEmpty(parts[index])) {
                        ids.add(Long.parseLong(parts[index]));
                    }
                }
            }
        }
        // Boxing first makes ids.remove call remove(Object). Passing the primitive long would not
        // compile against remove(int), and an int would remove by index.
        Long boxedId = id;
        if(add) {
            ids.add(boxedId);
        }
        else {
            // List.remove(Object) removes only the first equal element and does nothing if the id
            // is absent.
            ids.remove(boxedId);
        }
        // Each id is followed by the separator, so the stored string ends with one; split drops
        // trailing empty strings, and empty pieces are skipped on read. For example, ids 5 and 9
        // give "5" + sep + "9" + sep.
        for(int index = 0; index < ids.size(); ++index) {
            joined += ids.get(index) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // An empty list writes "", which readers treat as having no saved ids.
        PrefsStore.putString(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), joined);
    }

    /**
     * Sends the int number as a string along with two caller strings, then removes the id from the
     * saved list.
     */
    public static void reportIntEvent(Context context, long id, int number, String text, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(number));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        EventReporter.sendIfAllowed(context, bundle);
        EventReporter.updateSavedIds(context, id, false);
    }
}
