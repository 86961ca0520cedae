package detector.common.base.feature.util.report;

import sdk.helper.common.util.EventReporter;

/** The camera detection pages' analytics events: up to three values each, empty ones left out. */
public class Reporter {

    public static void sendSingle(String name) {
        EventReporter.logThreeOptional(name, null, null);
    }

    public static void sendOrdered(String name, String action, String value) {
        EventReporter.logThreeOptional(name, action, value);
    }

    public static void sendDetails(String name, String action, String value) {
        EventReporter.logThreeOptional(name, action, value);
    }

    public static void sendDuration(String name, String action, String value, long millis) {
        EventReporter.logFourOptional(name, action, value, String.valueOf(millis));
    }
}
