/*
 * Provides screen sizes and unit conversions. Every value is read from the application's Resources
 * through MainApplication.getInstance(), so it reflects app-wide display metrics rather than any
 * one window. dp and sp become pixels through TypedValue.applyDimension; pixels become dp or sp by
 * dividing by density or scaledDensity. System bar heights come from platform dimen resources, and
 * the navigation bar height also depends on hasNavigationBar.
 */
package com.velrarix.caibuting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.velrarix.caibuting.application.MainApplication;

import java.lang.reflect.Method;

/**
 * 屏幕相关工具类
 */
public class DisplayUtil {
    /**
     * dp转像素
     */
    public static int dpToPx(int value) {
        // The cast truncates toward zero: 10dp at density 2.625 is 26.25, which returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getDisplayMetrics());
    }

    /**
     * Prefers the Activity's own WindowManager and otherwise asks the system service. It returns
     * null if no WindowManager is found.
     */
    private static Display getDisplay(Context context) {
        WindowManager wm;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            wm = activity.getWindowManager();
        } else {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (wm != null) {
            return wm.getDefaultDisplay();
        }
        return null;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return MainApplication.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * 获得虚拟导航栏高度
     */
    public static int getNavigationBarHeight() {
        int result = 0;
        Resources resources = MainApplication.getInstance().getResources();
        // getIdentifier gives 0 when the platform has no such dimen, and then 0 is returned.
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
        if (resourceId > 0) {
            // 如果有虚拟导航栏才获取高度
            if (hasNavigationBar()) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        Resources resources = MainApplication.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    // 判断是否有虚拟导航栏
    private static boolean hasNavigationBar() {
        boolean hasNavigation = false;
        Resources resources = MainApplication.getInstance().getResources();
        // Starts from the platform's config_showNavigationBar default.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigation = resources.getBoolean(id);
        }
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. The
            // qemu.hw.mainkeys value "1" forces false and "0" forces true; any other value, or a
            // failed call, keeps the default.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            if ("1".equals(navBarOverride)) {
                hasNavigation = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigation = true;
            }
        } catch (Exception e) {
        }
        return hasNavigation;
    }

    /**
     * 像素转dp
     */
    public static int pxToDp(int value) {
        float scale = getDisplayMetrics().density;
        // The float division result is truncated: 100px at density 3 gives 33.33, which returns
        // 33.
        return (int) (value/scale);
    }

    /**
     * 像素转sp
     */
    public static int pxToSp(int value) {
        float scale = getDisplayMetrics().scaledDensity;
        // Same truncation, but scaledDensity also includes the user's font scale.
        return (int) (value/scale);
    }

    /**
     * sp转像素
     */
    public static int spToPx(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getDisplayMetrics());
    }
}
