package app.core.shared.services;

public interface Flags {
    public static final boolean INITIALIZED = initialize();

    // Touches the holder so that it is loaded together with the interface.
    static boolean initialize() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }
    }
}
