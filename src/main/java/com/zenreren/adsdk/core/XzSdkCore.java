/*
 * Declares what an ad aggregation core offers: setting up with an application and ids, checking
 * setup, and loading or showing each ad kind. Load results go to the request callback that is
 * passed in.
 */
package com.zenreren.adsdk.core;

import android.app.Application;

import com.zenreren.adsdk.callback.IXzAdRequestCallback;

public interface XzSdkCore {

    // 默认初始化广告聚合
    boolean initUnionSDK(Application application, String xzAppId, String xzPid);

    // 广告聚合是否初始化成功
    boolean isUnionSDKInit(AdBrige adBrige, IXzAdRequestCallback callback);

    /**
     * Returns nothing; the outcome arrives only through the callback.
     */
    void loadSplashAd(AdBrige adBrige, IXzAdRequestCallback callback);

    void loadCPUAdx(AdBrige adBrige, IXzAdRequestCallback callback);

    void loadNativeAdx(AdBrige adBrige, IXzAdRequestCallback callback);

    void loadVideoAdx(AdBrige adBrige, IXzAdRequestCallback callback);

    // 加载插屏广告
    void loadInterstitial(AdBrige adBrige, IXzAdRequestCallback callback);

    // 显示预加载插屏广告
    void showPreloadInterstitial(AdBrige adBrige);

    // 显示预加载视频广告
    void showPreloadVideoAdx(AdBrige adBrige);

}
