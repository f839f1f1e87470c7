/*
 * Posts requests through xUtils from one shared instance and maps the library's callbacks onto
 * NetResponseListener. Success passes the body on, while both errors and cancellations become
 * onFailed, and onFinished is passed through unchanged.
 */
package com.velrarix.caibuting.net;

import android.app.Activity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求工具类，回调在主线程
 */
public class NetRequestUtil {
    private static final NetRequestUtil instance = new NetRequestUtil();

    public static NetRequestUtil getInstance() {
        return instance;
    }

    /**
     * params carries the URL and body; the listener receives every outcome of this one request.
     */
    public void post(Activity activity, RequestParams params, final NetResponseListener listener) {
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFailed(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation is reported as a failure with isOnCallback false, so a listener
                // tells it from an error only by the exception type.
                listener.onFailed(cex, false);
            }

            @Override
            public void onFinished() {
                listener.onFinished();
            }
        });
    }

    /**
     * A listener gets onFinished after its success or failure call, so cleanup such as dismissing
     * a dialog belongs there.
     */
    public interface NetResponseListener {
        void onSuccess(String result);

        void onFailed(Throwable t, boolean isOnCallback);

        void onFinished();
    }
}
