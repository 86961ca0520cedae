package app.analytics.store;

/**
 * The warm-up thread that the settings store starts after loading its files.
 */
public class Callback3 extends Thread {

    @Override
    public void run() {
        SettingsStore.warmUp();
    }
}
