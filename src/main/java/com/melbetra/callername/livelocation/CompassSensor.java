/*
 * Listens to the accelerometer and magnetometer and low-pass smooths each reading into gravity or
 * geomagnetic. Once both have a value, it turns them into a rotation matrix and then into azimuth,
 * pitch and roll in degrees for the listener. Set the listener before start(), since start()
 * reports a missing sensor only to a listener already present. Both sensors are registered at game
 * rate and removed together in stop().
 */
package com.melbetra.callername.livelocation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer and magnetic-field readings into the device heading. start() and stop()
 * may each be called twice in a row. Without both sensors start() reports onSensorUnavailable.
 */
public class CompassSensor implements SensorEventListener {

    public interface Listener {
        void onSensorUnavailable();

        /**
         * Azimuth, pitch and roll in degrees.
         */
        void onOrientationChanged(float[] values);

        /**
         * Heading in degrees, 0 to 360, clockwise from magnetic north.
         */
        void onAzimuthChanged(float azimuth);
    }

    /**
     * Low-pass weight of the previous reading; it steadies the needle.
     */
    public static final float ALPHA = 0.9f;

    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    /**
     * Smoothed readings; they persist across events and are blended in place by smooth.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    public boolean hasGravity;
    public boolean hasGeomagnetic;
    public boolean started;
    public Listener listener;

    public CompassSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager == null ? null : this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager == null ? null : this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (this.started) {
            return;
        }
        // A null SensorManager leaves both sensors null, so it takes this path too, and stop()
        // then never reaches unregisterListener.
        if (this.accelerometer == null || this.magnetometer == null) {
            if (this.listener != null) {
                this.listener.onSensorUnavailable();
            }
            return;
        }
        this.started = true;
        // Both flags are cleared so readings from an earlier run are not blended with new ones;
        // the first reading after start is taken as it is.
        this.hasGravity = false;
        this.hasGeomagnetic = false;
        this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (!this.started) {
            return;
        }
        this.started = false;
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            smooth(event.values, this.gravity, this.hasGravity);
            this.hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            smooth(event.values, this.geomagnetic, this.hasGeomagnetic);
            this.hasGeomagnetic = true;
        }
        if (!this.hasGravity || !this.hasGeomagnetic || this.listener == null) {
            return;
        }
        float[] rotation = new float[9];
        // Returns false when the readings give no valid matrix, for example when the device is in
        // free fall; the event is then dropped.
        if (!SensorManager.getRotationMatrix(rotation, null, this.gravity, this.geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        float[] degrees = new float[3];
        for (int i = 0; i < 3; i++) {
            degrees[i] = (float) Math.toDegrees(orientation[i]);
        }
        this.listener.onOrientationChanged(degrees);
        // getOrientation gives the azimuth from -180 to 180; adding 360 and taking the remainder
        // maps, e.g., -90 to 270 and leaves 45 at 45.
        this.listener.onAzimuthChanged((degrees[0] + 360f) % 360f);
    }

    /**
     * The first reading is taken as it is; later ones are blended into the previous value.
     */
    public static void smooth(float[] input, float[] output, boolean hasPrevious) {
        for (int i = 0; i < 3; i++) {
            // With ALPHA 0.9, a previous 10 and a new 20 give 0.9*10 + 0.1*20 = 11, so the value
            // moves a tenth of the way on each event.
            output[i] = hasPrevious ? ALPHA * output[i] + (1 - ALPHA) * input[i] : input[i];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
