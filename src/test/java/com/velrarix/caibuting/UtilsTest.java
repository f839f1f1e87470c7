/*
 * Checks the shared utilities under Robolectric with the app's manifest. The tests cover
 * application start, dp, sp and screen conversions at a fixed density, the system UI flag and bar
 * colour helpers, and duration formatting. They also cover MD5 hashing with two salts, the union
 * SDK info builder, and orientation sensor events. Results come from Robolectric's shadowed
 * framework objects and the configured qualifiers, so they hold regardless of the machine running
 * them.
 */
package com.velrarix.caibuting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;

import com.velrarix.caibuting.application.MainApplication;
import com.velrarix.caibuting.utils.DisplayUtil;
import com.velrarix.caibuting.utils.Md5Hasher;
import com.velrarix.caibuting.utils.Md5Util;
import com.velrarix.caibuting.utils.OrientationSensor;
import com.velrarix.caibuting.utils.SystemUiUtil;
import com.velrarix.caibuting.utils.TimeFormatUtil;
import com.zenreren.adsdk.core.builder.XzUnionSdkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void applicationStartsFromManifest() {
        Object app = RuntimeEnvironment.getApplication();
        // MainApplication.onCreate stores the instance, so the object Robolectric built must come
        // back.
        assertSame(app, MainApplication.getInstance());
        // Reading s0 through the instance proves app resources resolve.
        assertEquals("Game Helper", MainApplication.getInstance().getString(R.string.s0));
    }

    /**
     * xhdpi means density 2, so 10 dp is 20 px and 360x640 dp gives 720x1280 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void displayUtilConvertsThroughApplicationMetrics() {
        assertEquals(20, DisplayUtil.dpToPx(10));
        // 21 px is 10.5 dp, and the expected 10 shows the fraction is dropped rather than rounded
        // up.
        assertEquals(10, DisplayUtil.pxToDp(21));
        // With the default font scale, sp converts at the same factor of 2 as dp.
        assertEquals(20, DisplayUtil.spToPx(10));
        assertEquals(10, DisplayUtil.pxToSp(20));
        assertEquals(720, DisplayUtil.getScreenWidth());
        assertEquals(1280, DisplayUtil.getScreenHeight());
        Resources res = MainApplication.getInstance().getResources();
        int statusBar = res.getIdentifier("status_bar_height", "dimen", "android");
        // The helper must give the same value as reading the framework's status_bar_height dimen
        // directly.
        assertEquals(res.getDimensionPixelSize(statusBar), DisplayUtil.getStatusBarHeight());
        assertTrue(DisplayUtil.getStatusBarHeight() > 0);
        // Only a non-negative value is required of the navigation bar height.
        assertTrue(DisplayUtil.getNavigationBarHeight() >= 0);
    }

    @Test
    public void systemUiUtilSetsTogglesAndClearsFlags() {
        // setup brings the activity to resumed so its window and decor view exist.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Immersive mode sets hide-navigation and immersive-sticky but leaves fullscreen off, as
        // the next assertion checks.
        SystemUiUtil.setImmersiveFlags(activity);
        assertTrue(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        assertFalse(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN));

        // Toggling flips the bit, so two toggles bring fullscreen back to off.
        SystemUiUtil.toggleUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertTrue(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN));
        SystemUiUtil.toggleUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN));

        SystemUiUtil.setFullscreenFlag(activity);
        // Clearing immersive flags must remove only the immersive bits and keep the fullscreen bit
        // set just before.
        SystemUiUtil.clearImmersiveFlags(activity);
        assertFalse(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        assertTrue(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN));
        SystemUiUtil.clearFullscreenFlag(activity);
        assertFalse(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN));
    }

    @Test
    public void systemUiUtilColoursTheBars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Takes a colour resource id, not a colour value; black resolves to Color.BLACK.
        SystemUiUtil.setStatusBarColor(activity, android.R.color.black);
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        // The helper must also turn on FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, since the window applies
        // a bar colour only with that flag.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);

        SystemUiUtil.setTransparentStatusBar(activity);
        SystemUiUtil.setTransparentNavBar(activity);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getNavigationBarColor());
        // Transparent bars also set the layout flags so content is laid out under both bars.
        assertTrue(SystemUiUtil.hasUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION));
    }

    @Test
    public void timeFormatUtilFormatsMinutesAndSecondsAndHours() {
        // Below an hour the format is mm:ss, so 125 s is 2 min 5 s and gives 02:05.
        assertEquals("00:59", TimeFormatUtil.formatDuration(59));
        assertEquals("02:05", TimeFormatUtil.formatDuration(125));
        // From an hour up an hours field is added: 3700 s is 1 h, 1 min and 40 s, which gives
        // 01:01:40.
        assertEquals("01:00:00", TimeFormatUtil.formatDuration(3600));
        assertEquals("01:01:40", TimeFormatUtil.formatDuration(3700));
    }

    @Test
    public void md5HashesAndChecksSaltedValues() {
        // Fixed MD5 digest of abc, which pins the output to lowercase 32-character hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        assertEquals(Md5Util.md5("abc"), Md5Util.hashPlain("abc"));
        // The salted hash is the MD5 of the input with the salt appended.
        assertEquals(Md5Util.md5("abcYOUR_MD5_SALT"), Md5Util.hashWithSalt("abc"));
        // The check salt differs from the plain salt, so the two hashes of abc must differ.
        assertNotEquals(Md5Util.hashWithSalt("abc"), Md5Util.hashWithCheckSalt("abc"));
        assertTrue(Md5Util.verifyCheckSalt("abc", Md5Util.hashWithCheckSalt("abc")));
        // Verification recomputes the hash, so a one-letter change in the input fails.
        assertFalse(Md5Util.verifyCheckSalt("abd", Md5Util.hashWithCheckSalt("abc")));

        // Md5Hasher must agree with Md5Util.
        assertEquals(Md5Util.hashWithSalt("abc"), Md5Hasher.hashWithSalt("abc"));
        assertTrue(Md5Hasher.verifyCheckSalt("abc", Md5Util.hashWithCheckSalt("abc")));
        // A hash made with the other salt is rejected.
        assertFalse(Md5Hasher.verifyCheckSalt("abc", Md5Util.hashWithSalt("abc")));
    }

    @Test
    public void unionSdkInfoKeepsBuiltValues() {
        XzUnionSdkInfo.Builder builder = new XzUnionSdkInfo.Builder()
                .setTTSdkAppId("tt-id").setGMAppId("gm-id").setmTopOnAppName("topon");
        XzUnionSdkInfo info = builder.build();
        // Changing the builder after build must not alter the info already built.
        builder.setTTSdkAppId("changed");
        assertEquals("tt-id", info.getTTSdkAppId());
        assertEquals("gm-id", info.getGMAppId());
        assertEquals("topon", info.getTopOnAppName());
        // An id never set reads as an empty string, not null.
        assertEquals("", info.getBDSdkAppId());
        // A later build picks up the new value.
        assertEquals("changed", builder.build().getTTSdkAppId());
    }

    @Test
    public void orientationSensorReportsOrientationEvents() {
        Context app = MainApplication.getInstance();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        // Adds an orientation sensor to the shadow manager so the listener can be checked against
        // it.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadow.addSensor(sensor);
        // Registered again here because MainApplication.onCreate registered at start, before this
        // sensor was added.
        OrientationSensor.getInstance().register(MainApplication.getInstance());
        assertTrue(shadow.hasListener(OrientationSensor.getInstance(), sensor));

        // Values 90, -10 and 5 map in order to azimuth, pitch and roll in the static fields.
        SensorEvent event = SensorEventBuilder.newBuilder(sensor, new float[]{90f, -10f, 5f}).build();
        shadow.sendSensorEventToListeners(event);
        // Delta 0 requires the values to be stored unchanged.
        assertEquals(90f, OrientationSensor.azimuth, 0f);
        assertEquals(-10f, OrientationSensor.pitch, 0f);
        assertEquals(5f, OrientationSensor.roll, 0f);

        OrientationSensor.getInstance().unregister();
        assertFalse(shadow.hasListener(OrientationSensor.getInstance(), sensor));
    }
}
