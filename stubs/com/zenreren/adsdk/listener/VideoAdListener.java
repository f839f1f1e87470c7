/*
 * Stand-in for the ad SDK's video listener.
 */
package com.zenreren.adsdk.listener;

import com.zenreren.adsdk.core.XzAdError;
import com.zenreren.adsdk.model.XzAdCallbackModel;

public interface VideoAdListener {
    void onAdLoaded();

    void onAdFailed(XzAdError error);

    void onAdPresent(XzAdCallbackModel callbackModel);

    void onAdClose(XzAdCallbackModel callbackModel);

    void onAdClicked();

    void onAdCached();

    void onAdSkip();

    void onVideoComplete();

    void onRewardVerify();
}
