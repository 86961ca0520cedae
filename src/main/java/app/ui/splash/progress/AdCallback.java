package app.ui.splash.progress;

import vendor.core.base.common.model.CallbackPayload;

public interface AdCallback {
    void onDestroy();

    void onReady(CallbackPayload payload);
}
