/*
 * Stores the running Application in a static field during onCreate, then starts xUtils and
 * registers the orientation sensor.
 */
package com.velrarix.caibuting.application;

import android.app.Application;

import com.velrarix.caibuting.utils.OrientationSensor;

import org.xutils.x;

public class MainApplication extends Application {
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first; getInstance returns null until this line has run.
        instance = this;
        x.Ext.init(this);
        OrientationSensor.getInstance().register(this);
    }
}
