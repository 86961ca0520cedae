/*
 * Gathers channel and adapter names from three provider singletons into a shared static set, and
 * maps a key string to one of those providers. loadAll must run before getNames or isAllowed can
 * see any names. It adds to names without clearing it, so repeated calls only grow the set, and
 * the HashSet absorbs duplicates. A non-null filter overrides names in getNames and restricts
 * isAllowed.
 */
package cn.jiguang.verifysdk.engine;

import android.content.Context;

import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProviderRegistry {
    public static Set<String> names = new HashSet<>();
    /**
     * Null means no restriction; nothing in this class assigns it, so it stays null unless it is
     * set from outside.
     */
    public static Set<String> filter = null;

    public static VerifyCallback getProvider(Context ctx, String key) {
        // A null context or key returns null, and so does a key that matches none of the three
        // decrypted identifiers.
        if (ctx == null || key == null) {
            return null;
        }
        if (key.equals(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}))) {
            return VerifyProvider.getInstance(ctx);
        } else if (key.equals(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}))) {
            return VerifyEngine.initInstance(ctx);
        } else if (key.equals(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}))) {
            return VerifySession.getInstance(ctx);
        }
        return null;
    }

    public static Set<String> getNames() {
        LogUtils.warn(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + names);
        LogUtils.warn(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + filter);
        if (filter != null) {
            return filter;
        }
        return names;
    }

    public static boolean loadAll(Context ctx) {
        // Each source is optional: a null instance or a null name list simply skips that provider.
        VerifyProvider cm = VerifyProvider.getInstance(ctx);
        if (cm != null) {
            List<String> cmNames = cm.getChannelNames();
            if (cmNames != null) {
                names.addAll(cmNames);
            }
        }

        VerifyEngine rm = VerifyEngine.initInstance(ctx);
        if (rm != null) {
            List<String> rmNames = rm.getAdapterNames();
            if (rmNames != null) {
                names.addAll(rmNames);
            }
        }

        VerifySession sm = VerifySession.getInstance(ctx);
        if (sm != null) {
            List<String> smNames = sm.getChannelNames();
            if (smNames != null) {
                names.addAll(smNames);
            }
        }

        // Both branches report the collected names under code 7008; only the success test differs,
        // so an empty filter returns false even when names were found.
        if (filter != null) {
            Reporter.report(7008,
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}),
                    names);
            return filter.size() > 0;
        } else {
            Reporter.report(7008,
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}),
                    names);
            return names.size() > 0;
        }
    }

    public static boolean isAllowed(String adapterName) {
        if (filter != null) {
            // With no filter every name passes; with a filter, a name passes only if it is listed
            // there.
            return filter.contains(adapterName);
        }
        return true;
    }
}
