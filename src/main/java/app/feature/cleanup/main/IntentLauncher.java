/*
 * Builds an explicit intent for TabIconBinder, lets the caller adjust it and starts it from the
 * given context.
 */
package app.feature.cleanup.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.TabIconBinder;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;


public final class IntentLauncher {
    public static final void launchWithConfig(Context ctx, Function1<? super Intent, Unit> config) {
        Intent intent = new Intent(ctx, TabIconBinder.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // config runs before startActivity so any extras or flags it sets are delivered; a null
        // config starts the plain intent.
        if (config != null) {
            config.invoke(intent);
        }
        ctx.startActivity(intent);
    }
}
