/*
 * Gates analytics events before their parameters are stored. processBundle runs the checks in a
 * fixed order: the event must be supported in the mode read from ModeController, HandlerRegistry
 * must not veto it, the id must be positive and odd, and the bundle may hold at most 60 keys. Only
 * then is each key and value passed to ParamValidator. Id or key-count rejections are also sent to
 * StatReporter. hasMissingFields and checkFields inspect the app id and signature of a client info
 * object, and ReportDispatcher calls checkFields before it sends a report.
 */
package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import app.config.ModeController;
import app.ui.splash.progress.StringDecryptor;
import app.registry.HandlerRegistry;
import App2.core.startup.AppInfo;
import app.stats.core.report.StatReporter;

import java.util.HashSet;
import java.util.Set;

public class EventGate {

    static {
        SparseArray<String> array = new SparseArray<>();
    }

    /**
     * Gives the decimal text of the id, which serves as the event name for ParamValidator and
     * StatReporter; for example -1 becomes "-1".
     */
    public static String idToString(int id) {
        return String.valueOf(id);
    }

    /**
     * Returns true as soon as either the app id or the signature is null or empty; the app id is
     * checked first.
     */
    public static boolean hasMissingFields(AppInfo buildInfo) {
        String appId = buildInfo.getAppId();
        String signature = buildInfo.getSignature();

        if (TextUtils.isEmpty(appId)) {
            return true;
        }
        if (TextUtils.isEmpty(signature)) {
            return true;
        }

        return false;
    }

    /**
     * Returns true only when a field is missing. Otherwise it returns false, or throws
     * IllegalArgumentException when both values are non-empty, neither matches its comparison
     * string ignoring case, and the app id equals the signature exactly, with case counted.
     */
    public static boolean checkFields(AppInfo buildInfo) {
        boolean missing = hasMissingFields(buildInfo);

        if (missing) {
            return true;
        }

        String appId = buildInfo.getAppId();
        String signature = buildInfo.getSignature();

        boolean isAppIdInvalid = TextUtils.isEmpty(appId) ||
                appId.equalsIgnoreCase(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        boolean isSignatureInvalid = TextUtils.isEmpty(signature) ||
                signature.equalsIgnoreCase(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        if (!isAppIdInvalid && !isSignatureInvalid && appId.equals(signature)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return false;
    }


    /**
     * Records one parameter under the fixed event name "-1", with no numeric event id.
     */
    public static boolean recordEvent(String key, Object value, Bundle bundle, Bundle extras) {
        return ParamValidator.putValidatedValue(idToString(-1), key, value, bundle, extras);
    }

    /**
     * Passes the event id both as text and as a number, plus the flag from isSpecialEvent, so
     * ParamValidator can apply per-event rules.
     */
    public static boolean recordEventAt(int eventId, String key, Object value, Bundle bundle, boolean special) {
        return ParamValidator.putCheckedValue(idToString(eventId), eventId, key, value, bundle, special);
    }

    /**
     * Returns true for a null bundle once the id passes the gates, so an event with no parameters
     * is accepted.
     */
    public static boolean processBundle(int eventId, Bundle bundle) {
        boolean isSupportedEvent = isSupportedEvent(eventId);
        if (!isSupportedEvent) {
            return false;
        }

        if (!HandlerRegistry.isAllowed(eventId, bundle)) {
            return false;
        }

        // Only positive odd event ids are accepted
        if (eventId <= 0 || eventId % 2 == 0) {
            // For example, ids 0, -3 and 4 end here with a report and false, while 7 goes on.
            String eventStr = idToString(eventId);
            String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String value = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String cls = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            StatReporter.reportFiveStrings(eventStr, key, value, tag, cls);
            return false;
        }

        if (bundle != null) {
            // Iterates over a copy of the keys, so the loop is unaffected if the validator changes
            // the bundle it is handed.
            Set<String> keys = new HashSet<>(bundle.keySet());

            // The limit is strict: a bundle with exactly 60 keys passes, and one with 61 is
            // reported and rejected.
            if (keys.size() > 60) {
                String eventStr = idToString(eventId);
                String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String value = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String cls = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

                StatReporter.reportFiveStrings(eventStr, key, value, tag, cls);
                return false;
            }

            // Computed once, because the flag is the same for every key of this event.
            boolean isSpecial = isSpecialEvent(eventId);

            for (String key : keys) {
                Object value = bundle.get(key);

                // Stops at the first key the validator rejects. HashSet order is unspecified, so
                // which key fails first can vary.
                if (!recordEventAt(eventId, key, value, bundle, isSpecial)) {
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean isSupportedEvent(int eventId) {
        // Mode 0 allows every event, mode 1 allows only the six listed ids, mode 2 allows none,
        // and any other mode value allows all.
        int mode = ModeController.loadMode();

        if (mode == 0) {
            return true;
        }

        if (mode == 1) {
            return eventId == 67301493 ||
                    eventId == 84040821 ||
                    eventId == 84019829 ||
                    eventId == 84072309 ||
                    eventId == 67297141 ||
                    eventId == 67301749;
        }

        return mode != 2;
    }

    /**
     * Only this one id is treated as special, and the flag is forwarded to ParamValidator for each
     * of its keys.
     */
    public static boolean isSpecialEvent(int eventId) {
        return eventId == 84047221;
    }
}
