/*
 * Stand-in for the ad SDK's callback model: the request id of one shown ad.
 */
package com.zenreren.adsdk.model;

public class XzAdCallbackModel {
    private final String mRequestId;

    public XzAdCallbackModel(String requestId) {
        this.mRequestId = requestId;
    }

    public String getmRequestId() {
        return mRequestId;
    }
}
