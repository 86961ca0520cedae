package app.feature.cleanup.main.init;

public interface InitGuard {

    static boolean begin() {
        // Referencing Holder creates its instance when this interface is initialized.
        Holder instance = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    final boolean isInit = begin();
}
