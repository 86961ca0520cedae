// Stand-in for the account (sign-in) SDK's set-up entry, the calls the login manager makes. A sign-in
// service is not rebuilt: the builder takes the settings and init() sets nothing up, so the SDK
// allows no login.
package sdk.auth.core.api;

import android.content.Context;

import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BundleCallback;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginConfig;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ResultCallback;
import sdk.auth.core.api.login.LoginEventAdapter;

public final class LoginSdk {
    private LoginSdk() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setConfig(LoginConfig config) { return this; }

        public Builder setResultCallback(ResultCallback callback) { return this; }

        public Builder setEnabled(boolean enabled) { return this; }

        public Builder setBundleCallback(BundleCallback callback) { return this; }

        public Builder setEventAdapter(LoginEventAdapter adapter) { return this; }

        public void init() {
        }
    }
}
