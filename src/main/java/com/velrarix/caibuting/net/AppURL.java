/*
 * Resolves the server base address on every call, so a host written under KEY_HOST takes effect on
 * the next request.
 */
package com.velrarix.caibuting.net;

import com.velrarix.caibuting.R;
import com.velrarix.caibuting.application.MainApplication;
import com.velrarix.caibuting.settings.AppSettings;

/**
 * 服务器地址
 */
public class AppURL {

    /**
     * 服务器地址：设置中的 host，未设置时取 R.string.host
     */
    public static String getHOST() {
        // Needs MainApplication.onCreate to have run; otherwise app is null and the next line
        // throws.
        MainApplication app = MainApplication.getInstance();
        return AppSettings.getInstance().getPreferences().getString(AppSettings.KEY_HOST, app.getString(R.string.host));
    }
}
