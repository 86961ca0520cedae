package defPackage;

// Open failures of the player need no handling on this screen
public final class OpenFailCallback implements BadgeView.ErrorCallback {
    @Override
    public void onOpenFail() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onStateChanged(boolean firstFlag, boolean secondFlag) {
    }
}
