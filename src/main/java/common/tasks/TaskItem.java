package common.tasks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** An app that the power-save task goes through: its package and its name. */
public final class TaskItem {
    public final String packageName;
    public final String title;

    public TaskItem(String packageName, String title) {
        this.packageName = packageName;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageManager().getDefaultActivityIcon();
        }
    }
}
