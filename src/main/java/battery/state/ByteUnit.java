package battery.state;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** One app's share of the screen-on use in a period: its name, when it was last used and its percent of the total. */
public final class ByteUnit {
    public final String packageName;
    public final String title;
    public final long time;
    public final Float progress;

    public ByteUnit(String packageName, String title, long time, Float progress) {
        this.packageName = packageName;
        this.title = title;
        this.time = time;
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public Float getProgress() {
        return progress;
    }

    public Drawable getIcon(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageManager().getDefaultActivityIcon();
        }
    }
}
