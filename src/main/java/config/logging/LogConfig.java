package config.logging;

/** Whether the pages write their debug log lines; off unless a debug run turns it on. */
public class LogConfig {
    public static boolean enabled = false;
}
