/*
 * Stand-in for the ad SDK's error: a code and a message.
 */
package com.zenreren.adsdk.core;

public class XzAdError {
    private final int code;
    private final String message;

    public XzAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "XzAdError{code=" + code + ", message=" + message + "}";
    }
}
