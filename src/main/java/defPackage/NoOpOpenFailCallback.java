package defPackage;

// Ignores every event reported when a video fails to open.
public final class NoOpOpenFailCallback implements BadgeView.ErrorCallback {
    @Override
    public void onOpenFail() {
    }

    @Override
    public void onStateChanged(boolean willOpenError, boolean firstError) {
    }

    @Override
    public void onPrepared() {
    }
}
