/*
 * Stand-in for the Fornax device-identity SDK (org.corelab.fornax), which is not served.
 * It keeps one random device id per install in the SharedPreferences file "fornax".
 */
package org.corelab.fornax;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Fornax {
    public static final Fornax INSTANCE = new Fornax();

    private String id;

    public synchronized String getId() {
        if (id == null) {
            Context context = app.context.AppInfo.getContext();
            if (context == null) {
                return null;
            }
            SharedPreferences prefs = context.getSharedPreferences("fornax", Context.MODE_PRIVATE);
            id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("id", id).apply();
            }
        }
        return id;
    }
}
