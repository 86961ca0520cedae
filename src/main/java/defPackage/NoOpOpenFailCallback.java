package defPackage;

// Ignores every event reported when a video fails to open.
public final class NoOpOpenFailCallback implements BadgeView.OpenFailCallback {
    @Override
    public void onDismiss() {
    }

    @Override
    public void onResult(boolean z, boolean z2) {
    }

    @Override
    public void onRetry() {
    }
}
