/*
 * Process-wide singleton that listens to the orientation sensor and copies each reading into
 * public static fields. Any code can read those fields without holding the instance. register must
 * be called with the Application before any values arrive; until then the fields stay at -1.
 * unregister stops updates but leaves the last values in place.
 */
package com.velrarix.caibuting.utils;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {
    private static OrientationSensor instance;
    public static float azimuth = -1;// 方向角
    public static float pitch = -1;// 倾斜角
    public static float roll = -1;// 旋转角
    private SensorManager sensorManager;

    /**
     * Checks again inside the class lock so that two threads racing here create only one instance.
     */
    public static OrientationSensor getInstance() {
        if (instance == null) {
            synchronized (OrientationSensor.class) {
                if (instance == null) {
                    instance = new OrientationSensor();
                }
            }
        }
        return instance;
    }

    private OrientationSensor() {

    }

    public void register(Application app) {
        try {
            // Any exception, such as a missing service, is swallowed, and the fields keep their
            // previous values.
            sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            // 注册的是方向传感器
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // 普通刷新频率
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
        }
    }

    public void unregister() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                if (event.values == null) {
                    return;
                }
                // For TYPE_ORIENTATION, indexes 0, 1 and 2 are azimuth, pitch and roll in degrees.
                if (event.values.length > 0) {
                    azimuth = event.values[0];
                    pitch = event.values[1];
                    roll = event.values[2];
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
