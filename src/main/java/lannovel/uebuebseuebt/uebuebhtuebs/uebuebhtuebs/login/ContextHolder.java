/*
 * Supplies a bare Context to presenters that need no Activity, and the factory uses it only for
 * login type 11.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

// Holds a plain context; the activity actions do nothing here.
public class ContextHolder implements ContextProvider {
    /**
     * getContext returns this unchanged, and it may hold any Context, including an application
     * context.
     */
    public Context contextProvider;

    public ContextHolder(Context contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Context getContext() {
        return this.contextProvider;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
    }

    public void startActivity(Intent intent) {
    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
    }
}
