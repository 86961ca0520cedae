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

    /** The handle under which the antivirus result page asks the SDK. */
    public static final Fornax ëëhtës = INSTANCE;

    private String id;

    private volatile boolean initialized;

    /** Sets the SDK up for the application: the stand-in reads (or makes) the device id. */
    public void init(android.app.Application application) {
        initialized = true;
        getId();
    }

    public boolean isInitialized() {
        return initialized;
    }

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

    /** The SDK's device check that makes the result page skip its updates; this stand-in never flags the device. */
    public boolean tër() {
        return false;
    }

    /** The device id, as the scan engine's start event reads it. */
    public String d() {
        return getId();
    }

    /** The SDK version that event reads; this stand-in's own. */
    public String v() {
        return "stand-in";
    }
}
