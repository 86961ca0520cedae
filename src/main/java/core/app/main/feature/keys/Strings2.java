package core.app.main.feature.keys;

/** Preference keys of the battery saver: the two result counters and the retry flag. */
public final class Strings2 {
    private Strings2() {
    }

    public static String getFirstKey() {
        return "battery_save_result_count_b";
    }

    public static String getSecondKey() {
        return "battery_save_result_count_a";
    }

    public static String getThirdKey() {
        return "battery_save_retry";
    }
}
