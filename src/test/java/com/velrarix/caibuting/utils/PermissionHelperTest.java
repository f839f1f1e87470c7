/*
 * Drives PermissionHelper against a loopback AppServer whose address is stored as KEY_HOST before
 * each test. The tests cover three server outcomes: a system prompt, a toast instead of a prompt,
 * and an unreachable server. They also check SignUtil. The signature is 32 characters and stable
 * for one form, and a field map takes precedence over the form. The encrypted body decrypts with
 * AES/ECB/PKCS5Padding under the key a_2.c derives from the stored seed.
 */
package com.velrarix.caibuting.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.android.common.utils.a_2;
import com.velrarix.caibuting.net.request.PermissionRequest;
import com.velrarix.caibuting.server.AppServer;
import com.velrarix.caibuting.settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    /**
     * A non-empty list makes AppServer answer isshow 1.
     */
    private static final String[] PERMISSIONS = {"android.permission.CAMERA"};
    private AppServer server;
    private Activity activity;
    /**
     * Counts how many times the completion callback has run.
     */
    private final AtomicInteger completed = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = new AppServer();
        // commit writes the host synchronously, so the request built next goes to this server.
        AppSettings.getInstance().getPreferences().edit().putString(AppSettings.KEY_HOST, server.getHost()).commit();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void request(String[] permissions) {
        // The prompt must carry REQUEST_CODE, and every completion bumps the counter.
        PermissionHelper.requestPermissions(activity, PermissionHelper.REQUEST_CODE, permissions, "home", completed::incrementAndGet);
    }

    /**
     * The HTTP answer comes back asynchronously, so this polls: sleep 10 ms, drain the main
     * looper, up to 500 rounds (at least 5 s). The final assert fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void serverSaysShowAndSystemPromptIsAsked() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        request(PERMISSIONS);
        waitFor(() -> shadow.getLastRequestedPermission() != null);
        assertEquals(PermissionHelper.REQUEST_CODE, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadow.getLastRequestedPermission().requestedPermissions);
        // No toast appears on the path that shows the prompt.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverSaysHideAndToastNamesTheApp() throws Exception {
        // An empty list makes AppServer answer isshow 0, so a toast is shown instead of the
        // prompt.
        request(new String[0]);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Game Helper"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Exactly one completion on this path.
        assertEquals(1, completed.get());
    }

    @Test
    public void serverDownCompletes() throws Exception {
        // With the server down the request fails, but the callback still runs once.
        server.stop();
        request(PERMISSIONS);
        waitFor(() -> completed.get() == 1);
        PermissionHelper.invokeCallback();
        // invokeCallback runs the stored callback again, so the callback is kept after a failed
        // request and the count reaches 2.
        assertEquals(2, completed.get());
    }

    @Test
    public void signatureIsStableAndMapTakesPrecedence() {
        PermissionRequest form = new PermissionRequest();
        String sign = SignUtil.sign(form, null);
        // A fresh form has null token and channel; the signature is 32 characters and repeats for
        // the same form because optime is fixed at construction.
        assertEquals(32, sign.length());
        assertEquals(sign, SignUtil.sign(form, null));

        Map<String, String> map = new HashMap<>();
        map.put("sysname", form.getSysname());
        map.put("token", form.getToken());
        map.put("vn", form.getVn());
        map.put("vc", String.valueOf(form.getVc()));
        map.put("channel", form.getChannel());
        map.put("optime", String.valueOf(form.getOptime()));
        // A map holding the same values as strings signs the same as the form, with null entries
        // treated alike.
        assertEquals(sign, SignUtil.sign(null, map));
        map.put("token", "t1");
        assertNotEquals(sign, SignUtil.sign(form, map));
        // Once the map differs, form plus map signs like the map alone, so the map wins.
        assertEquals(SignUtil.sign(null, map), SignUtil.sign(form, map));
    }

    @Test
    public void encryptedBodyDecryptsWithSeededKey() throws Exception {
        String body = "{\"permissionName\":[\"android.permission.CAMERA\"]}";
        String encrypted = SignUtil.encrypt(body);
        // ECB with a fixed seeded key uses no IV, so the same body always encrypts to the same
        // text.
        assertEquals(encrypted, SignUtil.encrypt(body));

        // The key is rebuilt from the stored seed with a_2.c, and decryption reverses the steps of
        // n.d.
        String key = a_2.c(AppSettings.getInstance().getKeySeed(), "YOUR_AES_KEY_SALT");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        assertEquals(body, new String(plain, StandardCharsets.UTF_8));
    }
}
