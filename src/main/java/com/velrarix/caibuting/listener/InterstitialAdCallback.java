/*
 * Receives interstitial load, failure and close events; onClosed carries the request id.
 */
package com.velrarix.caibuting.listener;

/**
 * 插屏及预加载回调
 */
public interface InterstitialAdCallback {
    void onLoaded();

    void onFailed();

    void onClosed(String requestId);
}
