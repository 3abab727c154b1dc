/*
 * Turns accelerometer readings into screen-orientation callbacks for subclasses. register starts
 * UI-rate sampling of the default accelerometer and unRegister stops it. Each reading is converted
 * to a 0–359 degree angle, and a portrait or landscape callback fires only when the landscape flag
 * flips. Readings are ignored while the system auto-rotate setting is off. The sensor manager
 * comes from BaseSdk's context when the instance is created.
 */
package com.ai.addxbase;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;

public abstract class OrientationListener implements SensorEventListener {
    private volatile Boolean landscape = false;
    private SensorManager sensorManager = (SensorManager) BaseSdk.getInstance().getmContext().getSystemService(Context.SENSOR_SERVICE);
    private Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

    /**
     * 注册监听器
     */
    public void register() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * 注销监听器
     */
    public void unRegister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // A missing setting reads as 1, so readings are processed unless auto-rotate is explicitly
        // off.
        if (Settings.System.getInt(BaseSdk.getInstance().getmContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1) == 0) {
            return;
        }
        float x = -sensorEvent.values[0];
        float y = -sensorEvent.values[1];
        float z = -sensorEvent.values[2];
        float magnitude = x * x + y * y;
        int orientation = -1;
        // An angle is computed only when the device tilts about 26.6 degrees or more from flat;
        // otherwise orientation stays -1 and no branch below matches.
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;
            float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
            // For example, upright with values[1] near 9.8 gives an angle of 90 and orientation 0.
            // Rotated with values[0] near 9.8 gives an angle of 180 and orientation -90, which
            // wraps to 270.
            orientation = 90 - Math.round(angle);
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }
        // Exact values 0, 45, 135, 225 and 315 match no branch, so the flag is kept. Turning from
        // one landscape side to the other fires no callback because the flag is already true.
        if (orientation > 45 && orientation < 135) {// 横屏
            // 当前为竖屏幕，需要切换
            if (!landscape) {
                landscapeReverseScreen();
            }
            landscape = true;
        } else if (orientation > 135 && orientation < 225) {
        } else if (orientation > 225 && orientation < 315) { // 横屏
            if (!landscape) { //当前为竖屏幕，需要切换
                landscapeScreen();
            }
            landscape = true;
        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
            if (landscape) {
                portraitScreen();
            }
            landscape = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    //竖屏
    public abstract void portraitScreen();

    //正横屏
    public abstract void landscapeScreen();

    //反向横屏
    public abstract void landscapeReverseScreen();
}
