/*
 * Stores a long value in PrefStore through a lazily created single instance, under a key made of a
 * fixed prefix from StringDecryptor followed by the category number.
 */
package app.common.core.startup.ui;

import android.content.Context;

import app.core.common.settings.storage.PrefStore;
import app.ui.splash.progress.StringDecryptor;

public class ValueTracker {

    public static class Holder {
        public static final ValueTracker instance = new ValueTracker();

        public static ValueTracker get() {
            return instance;
        }
    }

    public ValueTracker() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static ValueTracker getInstance() {
        return Holder.get();
    }

    public void trackEvent(Context context, int category, long value) {
        // The category is appended as decimal text, so each category has its own key; a later call
        // for the same category overwrites the stored value.
        PrefStore.putLong(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + category, value);
    }
}
