package app.core.ui.press;

import app.ui.splash.progress.StringDecryptor;

public interface PressTarget {

    boolean initialized = initialize();

    // Runs the string decoder once when the interface is loaded.
    static boolean initialize() {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        return true;
    }

    float getPressAttention();

    void setPressAttention(float value);

    boolean isPressed();
}
