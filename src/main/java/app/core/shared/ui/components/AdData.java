/*
 * Holds one ad entry parsed from a JSON object: three required strings, then three integer
 * counters from a nested object, read only when isValid() accepts the type and the object has the
 * option key. The Context constructor passes the object to the superclass and then runs parseJson,
 * so fields are filled at construction. The url constructor leaves them at their defaults. Parsing
 * ends by recording showCount to Analytics.
 */
package app.core.shared.ui.components;

import android.content.Context;

import platform.services.common.analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class AdData extends AbstractResult {
    static {
        app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
    public int showCount;
    public int closeCount;

    public String type;
    public String title;
    public String description;
    public int delaySeconds;

    @Override
    public String toString() {
        return app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type + "'" +
               app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + title + "'" +
               app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + description + "'" +
               app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + showCount + app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + closeCount + app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delaySeconds +
               '}';
    }

    /**
     * A JSONException stops parsing at the failing key and is swallowed. Fields read before that
     * key keep their values, and later ones stay at their defaults (null or 0).
     */
    public final void parseJson(JSONObject json) {
        try {
            type = json.getString(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            title = json.getString(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            description = json.getString(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // isValid reads type, so the option block can only be checked after type has been
            // assigned above.
            if (isValid() && json.has(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                JSONObject option = json.getJSONObject(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (option != null) {
                    showCount = option.getInt(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    closeCount = option.getInt(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    delaySeconds = option.getInt(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        } catch (JSONException e) {
        }
        // Runs after the try block, so it records even when a key was missing. In that case
        // showCount is still 0. context is inherited from AbstractResult.
        Analytics.record(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), context, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showCount);
    }

    public boolean isValid() {
        // Calling equals on the constant rather than on type makes a null type return false
        // instead of throwing.
        return app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type);
    }

    public AdData(String url) {
        super(url);
    }

    public AdData(Context context, JSONObject object) {
        super(context, object);
        parseJson(object);
    }
}
