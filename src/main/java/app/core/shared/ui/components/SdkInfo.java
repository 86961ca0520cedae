/*
 * Builds composite values by resolving two keys through the current UserSession locator and
 * joining the results. Every getter goes through transform, and the primary and secondary values
 * both start with the resolved sharedKey. The key strings are static and computed once at class
 * load, before INSTANCE is created.
 */
package app.core.shared.ui.components;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;
import app.core.shared.services.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class SdkInfo {

    public static final boolean debug = false;

    public static final String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String sharedKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String primaryKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String alternatePrefixKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String alternateKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public final static SdkInfo INSTANCE = new SdkInfo();

    // Resolves a key through the session locator; null is treated as "".
    public final String transform(String key) {
        if(key==null) {
            key = "";
        }
        // The token is fetched anew from the locator on every call; nothing is cached here.
        return UserSession.locator.get().getToken(key);
    }

    public final String getPrimaryValue() {
        // The shared part comes first and the primary part second, so tokens "ab" and "cd" give
        // "abcd".
        String value = Intrinsics.stringPlus(transform(sharedKey), transform(primaryKey));
        // debug is a compile-time false constant, so this branch never logs unless the flag is
        // changed.
        if(SdkInfo.debug) {
            Log.d(tag, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value));
        }
        return value;
    }

    public final String getAlternateValue() {
        // Unlike the other two getters, this value uses its own prefix key instead of sharedKey.
        String value = Intrinsics.stringPlus(transform(alternatePrefixKey), transform(alternateKey));
        if(SdkInfo.debug) {
            Log.d(tag, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value));
        }
        return value;
    }

    public final String getSecondaryValue() {
        String value = Intrinsics.stringPlus(transform(sharedKey), transform(secondaryKey));
        if(SdkInfo.debug) {
            Log.d(tag, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value));
        }
        return value;
    }
}
