/*
 * Exercises AdManager's reward video, preload and interstitial paths against XzAdSdkManager under
 * Robolectric. Recorder turns each callback into a string so the order and count of outcomes can
 * be asserted. An empty ad location serves as a slot that fails, and setCloseNextVideoEarly makes
 * a video close before its reward. Outcomes arrive only when the main looper runs, so each test
 * idles before asserting. Show calls put up a loading dialog that must be gone afterwards.
 */
package com.velrarix.caibuting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velrarix.caibuting.listener.InterstitialAdCallback;
import com.velrarix.caibuting.listener.RewardAdCallback;
import com.zenreren.adsdk.core.XzAdSdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    /**
     * JUnit makes a new test instance per test method, so every test starts with an empty event
     * list.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs the main-looper tasks that are due without moving the clock; delayed work such as
     * polling retries needs idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when the SDK already holds a loaded ad for the slot, used to prove AdManager preloads
     * the next ad.
     */
    private static boolean cached(String adLocation) {
        return XzAdSdkManager.get().checkAdCached(adLocation);
    }

    /**
     * The latest dialog is the loading dialog from the test's last show call.
     */
    private static void assertDialogDismissed() {
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showRewardVideoVerifiesRewardWithRequestId() {
        AdManager.showRewardVideo(activity, "reward_home", recorder);
        // The dialog is up before idle, so it is shown at once while the ad loads.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals(1, recorder.events.size());
        assertTrue(recorder.events.get(0).startsWith("verified:"));
        // The reward must carry a real request id, not null.
        assertNotEquals("verified:null", recorder.events.get(0));
        assertDialogDismissed();
    }

    @Test
    public void videoClosedEarlyIsUnverified() {
        // Makes the next video close early so it ends unverified.
        XzAdSdkManager.get().setCloseNextVideoEarly(true);
        AdManager.showRewardVideo(activity, "reward_home", recorder);
        idle();
        // Preloading first lets showPreloadedVideo play from the cache instead of reporting
        // playFailed.
        AdManager.preloadVideo(activity, "reward_early");
        idle();
        // Set again before the second play so the preloaded video also closes early.
        XzAdSdkManager.get().setCloseNextVideoEarly(true);
        AdManager.showPreloadedVideo(activity, "reward_early", recorder);
        idle();
        assertEquals(List.of("unverified", "unverified"), recorder.events);
    }

    @Test
    public void failedSlotReachesLoadFailedAndPlayFailed() {
        AdManager.showRewardVideo(activity, "", recorder);
        AdManager.loadRewardVideo(activity, "", recorder);
        idle();
        // The failing slot gives loadFailed from the show call and playFailed from the load call,
        // in call order.
        assertEquals(List.of("loadFailed", "playFailed"), recorder.events);
        assertDialogDismissed();
    }

    @Test
    public void loadRewardVideoVerifiesAndPreloadsNext() {
        AdManager.loadRewardVideo(activity, "reward_task", recorder);
        idle();
        assertTrue(recorder.events.get(0).startsWith("verified:"));
        // After the reward the same slot is cached again for the next play.
        assertTrue(cached("reward_task"));
    }

    @Test
    public void preloadedVideoIsShownOnceThenPreloadedAgain() {
        AdManager.showPreloadedVideo(activity, "reward_sign", recorder);
        idle();
        // Nothing is cached on the first call, so it reports playFailed and starts a preload for
        // the slot.
        assertEquals(List.of("playFailed"), recorder.events);
        assertTrue(cached("reward_sign"));

        AdManager.showPreloadedVideo(activity, "reward_sign", recorder);
        idle();
        // The second call plays the cached ad, and the slot is preloaded once more.
        assertTrue(recorder.events.get(1).startsWith("verified:"));
        assertTrue(cached("reward_sign"));
        assertDialogDismissed();
    }

    @Test
    public void playPreloadedVideoVerifiesReward() {
        AdManager.preloadVideo(activity, "reward_box");
        idle();
        // Plays what preloadVideo cached, and the slot is refilled afterwards.
        AdManager.playPreloadedVideo(activity, "reward_box", recorder);
        idle();
        assertTrue(recorder.events.get(0).startsWith("verified:"));
        assertTrue(cached("reward_box"));
    }

    @Test
    public void pollingPlaysOnceThePreloadIsCached() {
        // This slot loads, so polling finds it cached and plays exactly once.
        AdManager.showRewardVideoWithPolling(activity, "reward_poll", recorder);
        idle();
        assertEquals(1, recorder.events.size());
        assertTrue(recorder.events.get(0).startsWith("verified:"));
        assertDialogDismissed();
    }

    @Test
    public void pollingFallsBackToLoadAfterTimeout() {
        AdManager.showRewardVideoWithPolling(activity, "", recorder);
        idle();
        // The empty slot never gets cached, so nothing is reported while polling lasts.
        assertTrue(recorder.events.isEmpty());
        // Advancing the clock 8 s passes the polling timeout, and the fallback load ends in
        // playFailed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(List.of("playFailed"), recorder.events);
        assertDialogDismissed();
    }

    @Test
    public void preloadFollowChainPreloadsDialogSlot() {
        // With true the chain follows on: after reward_rewardvideo, reward_dialog_rewardvideo is
        // cached too.
        AdManager.preloadVideoAndFollow(activity, "reward_rewardvideo", true);
        idle();
        assertTrue(cached("reward_rewardvideo"));
        assertTrue(cached("reward_dialog_rewardvideo"));
    }

    @Test
    public void preloadWithCallbackReportsLoadedOrFailed() {
        AdManager.preloadVideoWithCallback(activity, "reward_rewardvideo", recorder);
        AdManager.preloadVideoWithCallback(activity, "", recorder);
        idle();
        // Loaded and failed come in call order, one for each slot.
        assertEquals(List.of("loaded", "failed"), recorder.events);
        // Even without the follow flag, the dialog slot is cached after this preload.
        assertTrue(cached("reward_dialog_rewardvideo"));
    }

    @Test
    public void interstitialClosesWithRequestId() {
        AdManager.showInterstitialAd(activity, "interstitial_home", recorder);
        // loadInterstitialAd takes no callback, so the one event comes from the show call.
        AdManager.loadInterstitialAd(activity, "interstitial_exit");
        idle();
        assertEquals(1, recorder.events.size());
        assertTrue(recorder.events.get(0).startsWith("closed:"));
        assertNotEquals("closed:null", recorder.events.get(0));
        assertDialogDismissed();

        AdManager.showInterstitialAd(activity, "", recorder);
        idle();
        // The empty slot reports failed instead of closed.
        assertEquals("failed", recorder.events.get(1));
    }

    /**
     * Implements both callback interfaces so one object records either kind of ad; each entry
     * names the callback, plus the request id where one is passed.
     */
    private static class Recorder implements RewardAdCallback, InterstitialAdCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onLoadFailed() {
            events.add("loadFailed");
        }

        @Override
        public void onPlayFailed() {
            events.add("playFailed");
        }

        @Override
        public void onRewardVerified(String requestId) {
            events.add("verified:" + requestId);
        }

        @Override
        public void onRewardUnverified() {
            events.add("unverified");
        }

        @Override
        public void onLoaded() {
            events.add("loaded");
        }

        @Override
        public void onFailed() {
            events.add("failed");
        }

        @Override
        public void onClosed(String requestId) {
            events.add("closed:" + requestId);
        }
    }
}
