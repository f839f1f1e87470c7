/*
 * Shows short toasts through one shared instance using the application context, so callers need no
 * Activity; the caller must be on a thread with a Looper, normally the main thread.
 */
package com.velrarix.caibuting.utils;

import android.widget.Toast;

import com.velrarix.caibuting.application.MainApplication;

/**
 * Toast 工具类
 */
public class ToastHelper {
    private static final ToastHelper instance = new ToastHelper();

    public static ToastHelper getInstance() {
        return instance;
    }

    public void showToast(String text) {
        Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
