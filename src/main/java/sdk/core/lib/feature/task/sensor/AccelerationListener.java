package sdk.core.lib.feature.task.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.detector.app.core.sensor.motion.ThresholdListener;

/**
 * Reads the magnetic field sensor while the lens check runs and tells the page each reading (in µT),
 * as above or below the strength that a powered camera near the phone gives. A phone without the
 * sensor asks the page to close.
 */
public class AccelerationListener implements SensorEventListener {
    public static final double THRESHOLD = 70;
    private static AccelerationListener instance;
    private final SensorManager sensorManager;
    private ThresholdListener listener;
    private boolean registered;

    private AccelerationListener(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized AccelerationListener getInstance(ThresholdListener listener) {
        if (instance == null) {
            instance = new AccelerationListener(app.context.AppInfo.getContext());
        }
        instance.listener = listener;
        return instance;
    }

    public void register() {
        if (registered) {
            return;
        }
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensor == null) {
            listener.onCloseRequested();
            return;
        }
        registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregister() {
        if (registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double value = Math.round(Math.sqrt(x * x + y * y + z * z) * 10) / 10.0;
        if (value >= THRESHOLD) {
            listener.onAboveThreshold(value);
        } else {
            listener.onBelowThreshold(value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
