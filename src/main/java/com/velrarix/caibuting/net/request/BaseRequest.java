/*
 * Holds the request fields that subclasses inherit and that go into the signature. The app version
 * name and code are read from the package manager when the object is built.
 */
package com.velrarix.caibuting.net.request;

import android.content.pm.PackageInfo;

import com.velrarix.caibuting.application.MainApplication;

/**
 * 请求公共字段，参与签名
 */
public class BaseRequest {
    private String sysname = "android";
    private String token;
    private String vn;
    private int vc;
    private String channel;
    /**
     * Fixed at construction, so signing the same form twice gives the same result, while each new
     * form gets a new time.
     */
    private long optime = System.currentTimeMillis();

    public BaseRequest() {
        MainApplication app = MainApplication.getInstance();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            vn = info.versionName;
            vc = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSysname() {
        return sysname;
    }

    public String getToken() {
        return token;
    }

    public String getVn() {
        return vn;
    }

    public int getVc() {
        return vc;
    }

    public String getChannel() {
        return channel;
    }

    public long getOptime() {
        return optime;
    }
}
