/*
 * Wraps the ad SDK for rewarded videos and interstitials. Each public method builds an ad slot for
 * a location string and hands the SDK a listener whose events drive the app's RewardAdCallback or
 * InterstitialAdCallback. The rewarded-video flows share the static rewarded flag: they reset it
 * before their SDK call, completion or reward-verify events set it, and onAdClose reads it to
 * choose between verified and unverified callbacks. One static loadingDialog is shown by some
 * flows and dismissed through hideLoading on present, failure or close. Most flows also queue a
 * preload after a show, and showRewardVideoWithPolling waits on that cache.
 */
package com.velrarix.caibuting.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.ViewGroup;

import com.zenreren.adsdk.core.XzAdError;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.core.builder.XzAdSlot;
import com.zenreren.adsdk.listener.InterstitialAdListener;
import com.zenreren.adsdk.listener.PreloadListener;
import com.zenreren.adsdk.listener.VideoAdListener;
import com.zenreren.adsdk.model.XzAdCallbackModel;
import com.velrarix.caibuting.dialog.LoadingDialog;
import com.velrarix.caibuting.listener.InterstitialAdCallback;
import com.velrarix.caibuting.listener.RewardAdCallback;

/**
 * 广告工具类
 */
public class AdManager {

    /**
     * Shared by every video flow. A new request resets it, so starting a second request before the
     * first closes clears the first request's reward.
     */
    private static boolean rewarded;//标记是否完整播放广告

    /**
     * Holds the polling timer so that its onTick can cancel it once the ad is cached. Each polling
     * call replaces it.
     */
    private static CountDownTimer loadingTimer;
    /**
     * showLoadingDialog replaces this with a new instance on every call, so hideLoading dismisses
     * only the most recent dialog.
     */
    private static LoadingDialog loadingDialog;

    /**
     * 关闭加载对话框
     */
    private static void dismissLoadingDialog() {
        // Exceptions from dismiss are printed and swallowed, so the ad listener that called this
        // still reaches the app's callback.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads and shows in one SDK call, with the dialog up until the ad presents or fails. A
     * failure calls onLoadFailed. On close, onRewardVerified gets the request id if rewarded was
     * set; otherwise onRewardUnverified is called, and it is also called when the close event
     * carries no model. Nothing is preloaded afterwards.
     */
    public static void showRewardVideo(final Activity activity, String adLocation, final RewardAdCallback callback) {
        XzAdSdkManager.get().reportUserShow(adLocation);

        final XzAdSlot.Builder builder = new XzAdSlot.Builder();
        builder.setAdLocation(adLocation);
        builder.setJudge(false);
        XzAdSlot slot = builder.build();
        showLoadingDialog(activity);
        // Reset after the dialog appears and just before the SDK call, so only this request's
        // events can set it.
        rewarded = false;
        XzAdSdkManager.get().loadVideoAdx(activity, slot, new VideoAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(XzAdError error) {
                hideLoading();
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onAdPresent(XzAdCallbackModel callbackModel) {
                hideLoading();
            }

            @Override
            public void onAdClose(XzAdCallbackModel callbackModel) {
                if (callbackModel != null) {
                    if (rewarded) {
                        if (callback != null) {
                            callback.onRewardVerified(callbackModel.getmRequestId());
                        }
                    } else {
                        if (callback != null) {
                            callback.onRewardUnverified();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onRewardUnverified();
                    }
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdCached() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onVideoComplete() {
                // In this flow either a finished video or a reward-verify event earns the reward.
                rewarded = true;
            }

            @Override
            public void onRewardVerify() {
                rewarded = true;
            }
        });
    }

    /**
     * Used by showRewardVideoWithPolling when polling times out. It shows no dialog of its own but
     * hides the one left by the polling call on present, failure or close. Failure reports
     * onPlayFailed, and a close with no model sends no callback.
     */
    public static void loadRewardVideo(final Activity activity, final String adLocation, final RewardAdCallback callback) {
        final XzAdSlot.Builder builder = new XzAdSlot.Builder();
        builder.setAdLocation(adLocation);
        builder.setJudge(false);
        XzAdSlot slot = builder.build();

        rewarded = false;
        XzAdSdkManager.get().loadVideoAdx(activity, slot, new VideoAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(XzAdError xzAdError) {
                hideLoading();
                // Passing isReward as false means no follow-up preload of the dialog location is
                // chained.
                preloadVideoAndFollow(activity, adLocation, false);
                if (callback != null) {
                    callback.onPlayFailed();
                }
            }

            @Override
            public void onAdPresent(XzAdCallbackModel xzAdCallbackModel) {
                hideLoading();
                preloadVideoAndFollow(activity, adLocation, false);
            }

            @Override
            public void onAdClose(XzAdCallbackModel xzAdCallbackModel) {
                hideLoading();
                if (xzAdCallbackModel != null) {
                    if (rewarded) {
                        if (callback != null) {
                            callback.onRewardVerified(xzAdCallbackModel.getmRequestId());
                        }
                    } else {
                        if (callback != null) {
                            callback.onRewardUnverified();
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdCached() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onVideoComplete() {

            }

            // Here only onRewardVerify sets the flag; onVideoComplete leaves it unchanged.
            @Override
            public void onRewardVerify() {
                rewarded = true;
            }
        });
    }

    /**
     * Plays the video the SDK already cached for this location, behind the dialog. A failure, or a
     * close that carries a model, refills the cache through preloadVideo. A close with no model
     * neither refills the cache nor calls back.
     */
    public static void showPreloadedVideo(final Activity activity, final String adLocation, final RewardAdCallback callback) {

        final XzAdSlot.Builder builder = new XzAdSlot.Builder();
        builder.setAdLocation(adLocation);
        XzAdSlot slot = builder.build();
        showLoadingDialog(activity);
        rewarded = false;
        XzAdSdkManager.get().showPreloadVideoAdx(activity, slot, new VideoAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(XzAdError xzAdError) {
                hideLoading();
                preloadVideo(activity, adLocation);
                if (callback != null) {
                    callback.onPlayFailed();
                }
            }

            @Override
            public void onAdPresent(XzAdCallbackModel xzAdCallbackModel) {
                hideLoading();
            }

            @Override
            public void onAdClose(XzAdCallbackModel xzAdCallbackModel) {
                if (xzAdCallbackModel != null) {
                    preloadVideo(activity, adLocation);
                    if (rewarded) {
                        if (callback != null) {
                            callback.onRewardVerified(xzAdCallbackModel.getmRequestId());
                        }
                    } else {
                        if (callback != null) {
                            callback.onRewardUnverified();
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdCached() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onVideoComplete() {
                rewarded = true;
            }

            @Override
            public void onRewardVerify() {
                rewarded = true;
            }
        });
    }

    /**
     * Plays the cached video without opening a dialog, hiding any dialog left by
     * showRewardVideoWithPolling. It logs the SDK error before calling onPlayFailed. It refills
     * the cache when the ad presents and again when it closes.
     */
    public static void playPreloadedVideo(final Activity activity, final String adLocation, final RewardAdCallback callback) {
        XzAdSlot.Builder builder = new XzAdSlot.Builder();
        builder.setAdLocation(adLocation);
        XzAdSlot slot = builder.build();
        rewarded = false;

        XzAdSdkManager.get().showPreloadVideoAdx(activity, slot, new VideoAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed(XzAdError xzAdError) {
                Log.e("playPreVideoAd", xzAdError.toString());
                hideLoading();
                preloadVideoAndFollow(activity, adLocation, false);
                if (callback != null) {
                    callback.onPlayFailed();
                }
            }

            @Override
            public void onAdPresent(XzAdCallbackModel xzAdCallbackModel) {
                hideLoading();
                preloadVideoAndFollow(activity, adLocation, false);
            }

            @Override
            public void onAdClose(XzAdCallbackModel xzAdCallbackModel) {
                hideLoading();
                if (xzAdCallbackModel != null) {
                    String requestId = xzAdCallbackModel.getmRequestId();

                    preloadVideoAndFollow(activity, adLocation, false);

                    if (rewarded) {
                        if (callback != null) {
                            callback.onRewardVerified(requestId);
                        }
                    } else {
                        if (callback != null) {
                            callback.onRewardUnverified();
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdCached() {

            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onVideoComplete() {
                rewarded = true;
            }

            @Override
            public void onRewardVerify() {
                rewarded = true;
            }
        });
    }

    /**
     * Every listener in this class dismisses the dialog through this method.
     */
    static void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * The field is always replaced, but the dialog is shown only while the activity is not
     * finishing, because a dialog on a finishing activity's window can throw. Any exception is
     * printed and swallowed.
     */
    private static void showLoadingDialog(Activity activity) {
        try {
            loadingDialog = new LoadingDialog(activity);
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays at once if the SDK already has the video cached. Otherwise it preloads and polls once
     * per second for up to 7 seconds. For example, if the cache fills after about 3 seconds, that
     * tick calls playPreloadedVideo and cancels the timer. If it never fills, onFinish falls back
     * to loadRewardVideo. The dialog opened here is dismissed by whichever of those flows runs.
     */
    public static void showRewardVideoWithPolling(final Activity activity, final String adLocation, final RewardAdCallback callback) {
        XzAdSdkManager.get().reportUserShow(adLocation);
        showLoadingDialog(activity);

        if (!XzAdSdkManager.get().checkAdCached(adLocation)) {
            // Starts filling the cache that each tick checks.
            preloadVideoAndFollow(activity, adLocation, false);
            // 最多等待 7 秒，每秒检查一次广告是否已缓存，超时后直接加载
            loadingTimer = new CountDownTimer(7000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Cancelling here also stops onFinish, so a finishing activity gets neither an
                    // ad nor a callback.
                    if (activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    if (XzAdSdkManager.get().checkAdCached(adLocation)) {
                        playPreloadedVideo(activity, adLocation, callback);
                        if (loadingTimer != null) {
                            loadingTimer.cancel();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    Log.e("loadVideoAd", "onFinish");
                    if (activity.isFinishing()) {
                        return;
                    }
                    loadRewardVideo(activity, adLocation, callback);
                }
            }.start();
        } else {
            playPreloadedVideo(activity, adLocation, callback);
        }
    }

    /**
     * Returns early for a null or finishing activity, before the location is reported. The SDK
     * gets no listener, so the result is not passed back.
     */
    public static void loadInterstitialAd(final Activity activity, final String adLocation) {
        if (activity == null || activity.isFinishing()) return;
        XzAdSdkManager.get().reportUserShow(adLocation);
        final XzAdSlot.Builder builder = new XzAdSlot.Builder();
        builder.setAdLocation(adLocation);
        builder.setJudge(false);
        XzAdSlot slot = builder.build();
        XzAdSdkManager.get().loadInterstitialAd(activity, slot, null);
    }

    /**
     * Both listener outcomes are ignored; the caller learns nothing about whether the preload
     * worked.
     */
    public static void preloadVideo(final Activity activity, final String adLocation) {
        XzAdSlot slot = new XzAdSlot.Builder()
                .setPreload(true)
                .setAdLocation(adLocation)
                .build();

        XzAdSdkManager.get().preloadVideoAdx(activity, slot, new PreloadListener() {
            @Override
            public void preloadSuccess() {
            }

            @Override
            public void onAdFailed(XzAdError xzAdError) {
            }
        });
    }

    /**
     * @param activity
     * @param adLocation
     * @param isReward   预加载成功后是否继续预加载弹窗激励视频
     */
    public static void preloadVideoAndFollow(final Activity activity, final String adLocation, final boolean isReward) {
        XzAdSlot slot = new XzAdSlot.Builder()
                .setAdLocation(adLocation)
                .setPreload(true)
                .build();
        XzAdSdkManager.get().preloadVideoAdx(activity, slot, new PreloadListener() {
            @Override
            public void preloadSuccess() {
                // Chains exactly one step. For example, a successful "reward_rewardvideo" preload
                // with isReward true preloads "reward_dialog_rewardvideo". That call passes false
                // and a different location, so the recursion ends there.
                if ("reward_rewardvideo".equals(adLocation) && isReward) {

                    preloadVideoAndFollow(activity, "reward_dialog_rewardvideo", false);
                }
            }

            @Override
            public void onAdFailed(XzAdError xzAdError) {
            }
        });
    }

    /**
     * Reports the preload result through onLoaded or onFailed. The callback is used without a null
     * check.
     */
    public static void preloadVideoWithCallback(final Activity activity, final String adLocation, final InterstitialAdCallback callback) {
        XzAdSlot slot = new XzAdSlot.Builder()
                .setAdLocation(adLocation)
                .setPreload(true)
                .build();
        XzAdSdkManager.get().preloadVideoAdx(activity, slot, new PreloadListener() {
            @Override
            public void preloadSuccess() {
                // The dialog preload is chained for "reward_rewardvideo" on every success here,
                // with no isReward flag, and before onLoaded fires.
                if ("reward_rewardvideo".equals(adLocation)) {

                    preloadVideoAndFollow(activity, "reward_dialog_rewardvideo", false);
                }
                callback.onLoaded();
            }

            @Override
            public void onAdFailed(XzAdError xzAdError) {
                callback.onFailed();
            }
        });
    }

    /**
     * Loads and shows an interstitial behind the dialog and hides the dialog on present or
     * failure. A close with no model produces no onClosed. The callback is used without a null
     * check.
     */
    public static void showInterstitialAd(final Activity activity, final String adLocation, final InterstitialAdCallback callback) {
        XzAdSdkManager.get().reportUserShow(adLocation);
        final XzAdSlot.Builder builder = new XzAdSlot.Builder();
        builder.setAdLocation(adLocation);
        builder.setJudge(false);
        XzAdSlot slot = builder.build();
        showLoadingDialog(activity);
        XzAdSdkManager.get().loadInterstitialAd(activity, slot, new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(XzAdError error) {
                hideLoading();
                callback.onFailed();
            }

            @Override
            public void onAdPresent(XzAdCallbackModel callbackModel) {
                hideLoading();
            }

            @Override
            public void onAdClose(XzAdCallbackModel callbackModel) {
                Log.e("infos", "onAdClose==");
                if (callbackModel != null) {
                    callback.onClosed(callbackModel.getmRequestId());
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdCached() {
            }

            @Override
            public void onAdSkip() {
            }
        });
    }


    public static void showBannerAd(final Activity activity, final String adLocation, ViewGroup vg) {
    }
}
