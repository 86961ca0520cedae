package com.detector.app.core.sensor.motion;

/** Told whether the magnetic field that the phone measures is above or below the alert threshold. */
public interface ThresholdListener {

    void onAboveThreshold(double value);

    void onBelowThreshold(double value);

    /** The check was left running with nothing moving for too long. */
    void onCloseRequested();
}
