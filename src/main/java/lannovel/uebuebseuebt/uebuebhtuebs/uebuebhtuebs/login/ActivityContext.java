/*
 * Gives presenters an Activity as their context and forwards intent and permission requests to
 * that Activity.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ActivityContext implements ContextProvider {
    public Activity activity;

    public ActivityContext(Context context) {
        // This throws ClassCastException if the context is not an Activity, and the factory passes
        // every type except 11 through here.
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        this.activity.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent) {
        this.activity.startActivity(intent);
    }

    /**
     * Activity.requestPermissions exists only from API 23, so callers must check the SDK level
     * first.
     */
    @TargetApi(23)
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        this.activity.requestPermissions(permissions, requestCode);
    }
}
