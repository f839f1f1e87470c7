/*
 * Reports the four ends of a reward video: load failure, play failure, reward with request id, or
 * close without reward.
 */
package com.velrarix.caibuting.listener;

/**
 * 激励视频回调
 */
public interface RewardAdCallback {
    void onLoadFailed();

    void onPlayFailed();

    void onRewardVerified(String requestId);

    void onRewardUnverified();
}
