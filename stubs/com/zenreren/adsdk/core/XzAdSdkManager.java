/*
 * Stand-in for the ad SDK's manager: the ad service is not rebuilt here. It keeps which ad
 * locations were preloaded and answers every call with its listener's callbacks, posted on the
 * main looper, under a request id of its own making. A video plays to its end unless the user is
 * set to close the next one early.
 */
package com.zenreren.adsdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zenreren.adsdk.core.builder.XzAdSlot;
import com.zenreren.adsdk.listener.InterstitialAdListener;
import com.zenreren.adsdk.listener.PreloadListener;
import com.zenreren.adsdk.listener.VideoAdListener;
import com.zenreren.adsdk.model.XzAdCallbackModel;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class XzAdSdkManager {
    private static final XzAdSdkManager instance = new XzAdSdkManager();
    private final Set<String> cached = new HashSet<>();
    private boolean closeNextVideoEarly;

    public static XzAdSdkManager get() {
        return instance;
    }

    public void reportUserShow(String adLocation) {
        Log.d("XzAdSdkManager", "user show " + adLocation);
    }

    public void setCloseNextVideoEarly(boolean closeEarly) {
        closeNextVideoEarly = closeEarly;
    }

    public boolean checkAdCached(String adLocation) {
        return cached.contains(adLocation);
    }

    public void loadVideoAdx(Activity activity, final XzAdSlot slot, final VideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getAdLocation())) {
                    listener.onAdFailed(new XzAdError(1, "empty ad location"));
                } else {
                    playVideo(listener);
                }
            }
        });
    }

    public void showPreloadVideoAdx(Activity activity, final XzAdSlot slot, final VideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (cached.remove(slot.getAdLocation())) {
                    playVideo(listener);
                } else {
                    listener.onAdFailed(new XzAdError(2, "no preloaded ad for " + slot.getAdLocation()));
                }
            }
        });
    }

    public void preloadVideoAdx(Activity activity, final XzAdSlot slot, final PreloadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getAdLocation())) {
                    listener.onAdFailed(new XzAdError(1, "empty ad location"));
                } else {
                    cached.add(slot.getAdLocation());
                    listener.preloadSuccess();
                }
            }
        });
    }

    public void loadInterstitialAd(Activity activity, final XzAdSlot slot, final InterstitialAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(slot.getAdLocation())) {
                    listener.onAdFailed(new XzAdError(1, "empty ad location"));
                    return;
                }
                XzAdCallbackModel model = new XzAdCallbackModel(UUID.randomUUID().toString());
                listener.onAdLoaded();
                listener.onAdPresent(model);
                listener.onAdClose(model);
            }
        });
    }

    private void playVideo(VideoAdListener listener) {
        XzAdCallbackModel model = new XzAdCallbackModel(UUID.randomUUID().toString());
        listener.onAdLoaded();
        listener.onAdPresent(model);
        if (closeNextVideoEarly) {
            closeNextVideoEarly = false;
            listener.onAdSkip();
        } else {
            listener.onVideoComplete();
            listener.onRewardVerify();
        }
        listener.onAdClose(model);
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
