/*
 * Stand-in for the ad SDK's preload listener.
 */
package com.zenreren.adsdk.listener;

import com.zenreren.adsdk.core.XzAdError;

public interface PreloadListener {
    void preloadSuccess();

    void onAdFailed(XzAdError error);
}
