package com.kwad.sdk.core.sensor;

/**
 * Told when the device is shaken.
 */
public interface ShakeListener {
    void onShakeDetected(double shakeValue);
}
