/*
 * Starts the SDK once per process and routes incoming commands. init is synchronized and guarded
 * by the static initialized flag. It logs the state, derives confret and bindstate, reports them
 * through JCoreInternalHelper as event 72, then refreshes and updates the registration id.
 * dispatch always calls init first, then sends the command to exactly one handler chosen by the
 * target string, or to none when nothing matches.
 */
package cn.jiguang.config2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.keepalive.ActionDispatcher;
import cn.jiguang.keepalive.ConnectionManager;
import cn.jiguang.keepalive.KeepAliveManager;
import cn.jiguang.keepalive.RegistrationHelper;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class SdkLauncher {
    public static boolean initialized = false;

    public static synchronized void init(Context context) {
        // A null context returns before the flag is set, so a later call with a real context can
        // still initialize.
        if (initialized) return;
        if (context == null) {
            return;
        }

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + CoreInitializer.logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JConstants.SDK_VERSION_INT);
        // The flag is set before the try block, so a failure while reporting still counts as
        // initialized and is never retried.
        initialized = true;

        try {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ConnectionManager.getInstance().getCurrentBackoff() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + false + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + false + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + false);

            int confret = 0;
            // confret is 2 when SDK_NAME is non-empty, otherwise 0.
            if (!TextUtils.isEmpty(JConstants.SDK_NAME)) {
                confret = 2;
            }

            // bindstate is 1 or 0 from probeClass. A version mismatch overrides it with 2, even
            // when the probe succeeded.
            int bindstate = CoreInitializer.probeClass() ? 1 : 0;
            if (CoreInitializer.sdkVersion != JConstants.SDK_VERSION_INT) {
                bindstate = 2;
            }

            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + confret + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bindstate);

            // The trailing array carries the decrypted label, confret, bindstate and the version
            // read from CoreInitializer.
            cn.jiguang.internal.JCoreInternalHelper.getInstance().onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 72, true, null, null,
                    new Object[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{}), confret, bindstate, CoreInitializer.sdkVersion});
        } catch (Throwable e) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        // Placed outside the try block, so the registration id is refreshed even when the code-72
        // report threw.
        RegistrationHelper.refreshRegistrationId(context);
        RegistrationHelper.updateRegistrationId(context);
    }

    public static void dispatch(Context context, String target, Bundle payload) {
        init(context);
        // A null or empty target is logged and ignored, although init has already run.
        if (TextUtils.isEmpty(target)) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + target);
        // Read before branching and used only by the runAction branch; it is an empty string when
        // payload is null.
        String refreshRidRole = (payload != null) ? payload.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : "";

        // Branches are tested in order and the first match wins. Because the prefix test comes
        // second, any target starting with that prefix goes to submitAction, even if it also
        // equals a later key. Targets that match nothing are ignored.
        if (target.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            try {
                String content = null;
                // content stays null when there is no payload, and is still reported.
                if (payload != null) content = payload.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                EventReporter.reportObject(context, content);
            } catch (Throwable e) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        } else if (target.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            ConnectionManager.getInstance().submitAction(context, target, payload);
        } else if (target.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            KeepAliveManager.getInstance().checkAlive(context, true);
        } else if (target.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            ActionDispatcher.getInstance().runAction(context, refreshRidRole, payload);
        } else if (target.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            EventReporter.applyConfig(context, payload);
        }
    }

}
