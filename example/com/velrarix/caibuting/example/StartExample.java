/*
 * Runs the app end to end under Robolectric and prints what happens. It starts a loopback
 * AppServer and stores its address under KEY_HOST, then builds ExampleActivity, whose onCreate
 * starts a reward video and then a camera permission request. It then drains the main looper until
 * the system permission prompt is recorded or the wait runs out, prints the requested permissions
 * and stops the server.
 */
package com.velrarix.caibuting.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.velrarix.caibuting.application.MainApplication;
import com.velrarix.caibuting.listener.RewardAdCallback;
import com.velrarix.caibuting.server.AppServer;
import com.velrarix.caibuting.settings.AppSettings;
import com.velrarix.caibuting.utils.AdManager;
import com.velrarix.caibuting.utils.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * 启动示例：Robolectric 按清单启动 MainApplication，再由一个普通 Activity 调用广告与权限两项功能，
 * 打印回调收到的内容。运行：mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    public static class ExampleActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Each callback only prints, so the console shows which outcome AdManager reported for
            // the example_reward slot.
            AdManager.showRewardVideo(this, "example_reward", new RewardAdCallback() {
                @Override
                public void onLoadFailed() {
                    System.out.println("reward video: load failed");
                }

                @Override
                public void onPlayFailed() {
                    System.out.println("reward video: play failed");
                }

                @Override
                public void onRewardVerified(String requestId) {
                    System.out.println("reward video: reward verified, request " + requestId);
                }

                @Override
                public void onRewardUnverified() {
                    System.out.println("reward video: closed without reward");
                }
            });
            // Asked after the reward call; the lambda is the PermissionCallback run when the
            // request flow ends.
            PermissionHelper.requestPermissions(this, PermissionHelper.REQUEST_CODE,
                    new String[]{"android.permission.CAMERA"}, "example",
                    () -> System.out.println("permission: request finished"));
        }
    }

    @Test
    public void start() throws Exception {
        // Prints true when the manifest's application was created, because
        // MainApplication.onCreate stores itself as the instance.
        System.out.println("application started: " + (RuntimeEnvironment.getApplication() == MainApplication.getInstance()));
        AppServer server = new AppServer();
        // commit stores the host synchronously before the activity is built, so AppURL.getHOST
        // yields the loopback server instead of R.string.host.
        AppSettings.getInstance().getPreferences().edit().putString(AppSettings.KEY_HOST, server.getHost()).commit();
        // setup drives the activity through onCreate, so both the ad call and the permission call
        // start here.
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(ExampleActivity.class).setup().get());
        // The server's answer arrives asynchronously, so the loop sleeps 10 ms and drains the main
        // looper up to 300 times, at least 3 s, until a prompt is recorded.
        for (int i = 0; i < 300 && activity.getLastRequestedPermission() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        // Null when no prompt was recorded within the wait, and then nothing is printed.
        if (request != null) {
            System.out.println("permission: system prompt asked for " + String.join(",", request.requestedPermissions));
        }
        server.stop();
    }
}
