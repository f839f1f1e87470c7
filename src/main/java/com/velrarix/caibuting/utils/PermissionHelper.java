/*
 * Asks the server whether the system permission prompt should be shown for a place. It then either
 * starts an EasyPermissions request or shows a toast pointing the user to settings. The
 * PermissionCallback is kept in a static field so that invokeCallback can complete the request
 * after the system prompt closes.
 */
package com.velrarix.caibuting.utils;

import android.app.Activity;

import com.android.common.utils.h;
import com.velrarix.caibuting.R;
import com.velrarix.caibuting.callback.PermissionCallback;
import com.velrarix.caibuting.net.AppURL;
import com.velrarix.caibuting.net.NetRequestUtil;
import com.velrarix.caibuting.net.request.PermissionRequest;
import com.velrarix.caibuting.net.response.PermissionResponse;

import org.xutils.http.RequestParams;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限申请帮助类
 */
public class PermissionHelper {

    /**
     * Only the latest request's callback is kept; a second request replaces the first one's.
     */
    private static PermissionCallback callback;

    public static final int REQUEST_CODE = 2000;

    /**
     * 权限申请
     */
    public static void requestPermissions(final Activity activity, final int requestCode, final String[] permissions, String place, final PermissionCallback callback) {
        PermissionHelper.callback = callback;

        PermissionRequest form = new PermissionRequest();
        form.setPermissionName(permissions);
        form.setPermissionPlace(place);
        String json = h.d().e(form);
        RequestParams params = new RequestParams(AppURL.getHOST() + "/userinfo/mbpri");
        // The header carries SignUtil's signature of the form. The map is null, so the form's own
        // fields are signed.
        params.addHeader("sppid", SignUtil.sign(form, null));
        params.setBodyContentType("application/json");
        params.setBodyContent(json);
        NetRequestUtil.getInstance().post(activity, params, new NetRequestUtil.NetResponseListener() {
            @Override
            public void onSuccess(String result) {
                PermissionResponse permissionResponse = h.d().b(result, PermissionResponse.class);
                // Only an isshow value of "1" opens the system prompt, and onComplete is then left
                // to invokeCallback. Any other value, including null, shows the settings hint and
                // completes at once.
                if ("1".equals(permissionResponse.getIsshow())) {
                    EasyPermissions.requestPermissions(activity, "为保证您的正常使用，请授予必要的权限",
                            requestCode, permissions);
                } else {
                    ToastHelper.getInstance().showToast("请前往设置->应用->" + activity.getResources().getString(R.string.s0) + "->权限中打开必要权限");
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }

            @Override
            public void onFinished() {

            }


            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {
                // A network failure still completes, so the caller goes on instead of waiting.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });

    }

    /**
     * 处理应用权限回调
     */
    public static void invokeCallback() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
