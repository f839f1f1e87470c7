/*
 * Called when a permission request flow has finished.
 */
package com.velrarix.caibuting.callback;

/**
 * 权限申请结束回调
 */
public interface PermissionCallback {
    void onComplete();
}
