package battery.state;

import java.util.List;

import app.core.main.feature.tools.AppCatalog;
import app.core.main.feature.tools.AppItem;
import app.util.AppProvider;

/** The battery saver's data: the latest battery reading, the time left on it, and the user apps that can be stopped. */
public final class TaskUtils {
    /** Whether the saver still asks for the runtime permission it needs; cleared once that request was answered. */
    public static boolean config = true;

    /** Writes the power-saving profiles into the system settings. */
    public static final DisplaySettings displaySettings = new DisplaySettings();

    private TaskUtils() {
    }

    public static BatteryInfo latestState() {
        return BatteryRepository.INSTANCE.currentState();
    }

    /** Tells the listener the time left on battery (ms) and when it was read, or an error when it can't be told. */
    public static void addListener(BatteryListener listener) {
        BatteryInfo info = latestState();
        Long left = info == null ? null : info.getTimeToEmpty();
        if (left == null) {
            listener.onError(-1, info == null ? "no battery reading" : "no discharge rate");
        } else {
            listener.onUpdate(left, info.getTimestamp());
        }
    }

    public static List<AppItem> loadApps() {
        return AppCatalog.INSTANCE.getApps(AppProvider.getContext());
    }

    public static List<AppItem> allItems() {
        return loadApps();
    }

    public static List<AppItem> getInstalledApps() {
        return loadApps();
    }
}
