/*
 * Adds, clears, toggles and tests SystemUiVisibility bits on an activity's decor view, using named
 * presets built from View.SYSTEM_UI_FLAG constants. It also sets status and navigation bar colors.
 * The add, clear and toggle helpers merge with the current bits, so flags set elsewhere survive,
 * and they do nothing before KitKat. hideSystemUi replaces the whole value instead. The color
 * helpers require Lollipop, except that setTransparentStatusBar falls back to the
 * translucent-status window flag on KitKat.
 */
package com.velrarix.caibuting.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 系统界面工具类，用于设置、清除和切换 decorView 的 SystemUiVisibility 标记。
 */
public class SystemUiUtil {
    /**
     * 内容布局延伸到状态栏下方
     */
    private static final int LAYOUT_FULLSCREEN_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    /**
     * 内容布局延伸到虚拟导航栏下方
     */
    private static final int LAYOUT_HIDE_NAV_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    /**
     * 粘性沉浸模式，隐藏虚拟导航栏
     */
    private static final int IMMERSIVE_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * 粘性沉浸模式，隐藏状态栏
     */
    private static final int IMMERSIVE_STICKY_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * 在用户交互时，系统会清除掉之前设置的这个 flag
     */
    private static final int HIDE_NAVIGATION_FLAG = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    private static final int FULLSCREEN_FLAG = View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * ORs the flags into the current value. For example, bits 0b0100 plus flags 0b0010 give
     * 0b0110.
     */
    public static void addUiFlags(final Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
        }
    }

    /**
     * 使应用的内容可以放置到系统窗口栏（如虚拟导航栏）的位置
     */
    public static void setLayoutHideNavFlags(Activity activity) {
        addUiFlags(activity, LAYOUT_HIDE_NAV_FLAGS);
    }

    /**
     * 使应用的内容可以放置到状态栏的位置
     */
    public static void setLayoutFullscreenFlags(Activity activity) {
        addUiFlags(activity, LAYOUT_FULLSCREEN_FLAGS);
    }

    /**
     * 设置沉浸模式（隐藏虚拟导航栏）
     */
    public static void setImmersiveFlags(Activity activity) {
        addUiFlags(activity, IMMERSIVE_FLAGS);
    }

    /**
     * 设置沉浸模式（隐藏状态栏）
     */
    public static void setImmersiveStickyFlags(Activity activity) {
        addUiFlags(activity, IMMERSIVE_STICKY_FLAGS);
    }

    /**
     * 仅仅只隐藏虚拟导航栏
     */
    public static void setHideNavigationFlag(Activity activity) {
        addUiFlags(activity, HIDE_NAVIGATION_FLAG);
    }

    /**
     * 仅仅只隐藏状态栏
     */
    public static void setFullscreenFlag(Activity activity) {
        addUiFlags(activity, FULLSCREEN_FLAG);
    }

    /**
     * Removes only the given bits by ANDing with their complement, so 0b0110 & ~0b0010 gives
     * 0b0100. Clearing a preset also clears LAYOUT_STABLE, even if another preset still in use set
     * it.
     */
    public static void clearUiFlags(final Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
        }
    }

    /**
     * 清除隐藏虚拟导航栏标记
     */
    public static void clearHideNavigationFlag(Activity activity) {
        clearUiFlags(activity, HIDE_NAVIGATION_FLAG);
    }

    /**
     * 清除隐藏状态栏标记
     */
    public static void clearFullscreenFlag(Activity activity) {
        clearUiFlags(activity, FULLSCREEN_FLAG);
    }

    /**
     * 清除沉浸模式
     */
    public static void clearImmersiveFlags(Activity activity) {
        // This also removes LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION, which setLayoutHideNavFlags
        // and setTransparentNavBar set.
        clearUiFlags(activity, IMMERSIVE_FLAGS);
    }

    /**
     * 清除沉浸模式
     */
    public static void clearImmersiveStickyFlags(Activity activity) {
        clearUiFlags(activity, IMMERSIVE_STICKY_FLAGS);
    }

    /**
     * 切换标记：已设置时清除，未设置时添加
     */
    public static void toggleUiFlags(Activity activity, int flag) {
        // For a multi-bit preset, a partly set value counts as unset, so toggling adds the missing
        // bits rather than clearing the ones already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (hasUiFlags(activity, flag)) {
                clearUiFlags(activity, flag);
            } else {
                addUiFlags(activity, flag);
            }
        }
    }

    /**
     * 隐藏系统元素。可以使应用界面(activity中)全屏
     */
    public static void hideSystemUi(Activity activity) {
        // Replaces every bit rather than merging, so any layout flags added by the helpers above
        // are dropped.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

    }

    /**
     * 判断应用界面（activity中）中是否有 flags 标记。
     *
     * @return true 表明 flag 被设置
     */
    public static boolean hasUiFlags(Activity activity, int flags) {
        int windowSystemUiVisibility =
                activity.getWindow().getDecorView().getSystemUiVisibility();
        // True only when every bit in flags is set; flags of 0 always gives true.
        if ((windowSystemUiVisibility & flags) == flags) {
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Window window =activity.getWindow();
                // This window flag is needed for setStatusBarColor to take effect. color is a
                // color resource id, because it is resolved through getColor.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(activity.getResources().getColor(color));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置虚拟导航栏颜色透明
     *
     * @param activity activity
     */
    public static void setTransparentNavBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout flags let content extend under the bar, so the content shows through the
            // transparent color.
            setLayoutHideNavFlags(activity);
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * 设置状态栏颜色透明
     *
     * @param activity activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            setLayoutFullscreenFlags(activity);
            //设置状态栏颜色
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the translucent-status flag is ORed into the
            // existing window flags.
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            activity.getWindow().setAttributes(localLayoutParams);
        }
    }

}
