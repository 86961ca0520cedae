package app.core.shared.services;

public interface Callback2 {
    boolean begin = begin();

    static boolean begin() {
        // Touches the locator so that its class is initialized.
        CallbackLocator callbackLocator = CallbackLocator.instance;
        return true;
    }

    static final class CallbackLocator {
        public static final CallbackLocator instance = new CallbackLocator();
    }

}
