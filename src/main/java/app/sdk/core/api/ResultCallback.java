package app.sdk.core.api;

import sdk.core.api.EquityState;

/**
 * Callback receiving a result.
 */
public interface ResultCallback {
    void onResult(EquityState result);
}
