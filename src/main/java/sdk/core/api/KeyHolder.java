package sdk.core.api;

import app.core.shared.services.StringProvider2;

/**
 * Holds the key the equity SDK signs its request parameters with: the secret that the app hands
 * the SDK in {@code SdkInitializer} ({@link SdkConfig#getSecret()}).
 */
public final class KeyHolder {
    public static final Companion Companion = new Companion();

    public final String getSignSecret() {
        return StringProvider2.locator.get().getLinkUrl(app.context.AppInfo.getContext());
    }

    public static final class Companion {
        private final KeyHolder instance = new KeyHolder();

        private Companion() {
        }

        public final KeyHolder getInstance() {
            return this.instance;
        }
    }
}
