/*
 * Stand-in for the ad SDK's interstitial listener.
 */
package com.zenreren.adsdk.listener;

import com.zenreren.adsdk.core.XzAdError;
import com.zenreren.adsdk.model.XzAdCallbackModel;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailed(XzAdError error);

    void onAdPresent(XzAdCallbackModel callbackModel);

    void onAdClose(XzAdCallbackModel callbackModel);

    void onAdClicked();

    void onAdCached();

    void onAdSkip();
}
