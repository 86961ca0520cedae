/*
 * Implements ShortcutInstaller by opening DuplicateFilesActivity: installShortcut builds an
 * explicit intent for that activity and starts it from whatever context it is given.
 */
package app.core.cleaner.duplicates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.DuplicateFilesActivity;

import app.core.shared.services.ShortcutInstaller;

public final class ActivityStarter implements ShortcutInstaller {
    /**
     * Shared singleton, which AttributionListener stores in the service registry under the
     * ShortcutInstaller key.
     */
    public static final ActivityStarter instance = new ActivityStarter();

    @Override
    public void installShortcut(Context context) {
        Intent intent = new Intent(context, DuplicateFilesActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when starting from a non-activity context
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
