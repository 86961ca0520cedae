package core.lib.common;

import android.content.Context;
import android.content.Intent;

/** Opens the app again from its start screen, as a fresh task, so its pages show the current state. */
public final class AppNavigator {
    public static final AppNavigator INSTANCE = new AppNavigator();

    private AppNavigator() {
    }

    public final void reload() {
        Context context = app.context.AppInfo.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
