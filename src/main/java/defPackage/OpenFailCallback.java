package defPackage;

// Open failures of the player need no handling on this screen
public final class OpenFailCallback implements VideoPlayerView.OpenFailErrorCallback {
    @Override
    public void onOpenFailed() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onStateChanged(boolean firstFlag, boolean secondFlag) {
    }
}
