/*
 * Collects the identity, version and device fields sent with requests, built through the nested
 * Builder. The private constructor copies the caller-supplied values and reads model, brand and OS
 * release from Build. It then stamps the request time and derives secret from registration time,
 * user id, app code and that request time via CommonUtils. Public setters can change fields
 * afterwards but do not recompute secret, so secret reflects the values at build time.
 */
package com.zenreren.adsdk.core.baseinfo;

import android.os.Build;

import com.zenreren.adsdk.utils.CommonUtils;

public class XzBaseInfo {

    private String channel; // 渠道
    private String vn; // 版本
    private int vc; // 版本号
    private long registerTime; // 用户注册时间
    private String secret; // 密钥
    private String userId; // 用户唯一ID
    private String appCode;
    private String deVersion; // 系统版本号
    private String lv;
    /**
     * The constructor overwrites this with 1000, and every instance goes through that constructor,
     * so 238 is never observed; only setAdSdk can change it from 1000.
     */
    private int adSdk = 238; //广告sdk版本
    private long requestTime; //请求时间
    private String model; //机型
    private String brand; //品牌
    private String androidId; //androidId
    private String oaid;

    public int getAdSdk() {
        return adSdk;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeVersion() {
        return deVersion;
    }

    public String getLv() {
        return lv;
    }

    public String getModel() {
        return model;
    }

    public String getOaid() {
        return oaid;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getSecret() {
        return secret;
    }

    public String getUserId() {
        return userId;
    }

    public int getVc() {
        return vc;
    }

    public String getVn() {
        return vn;
    }

    public void setAdSdk(int adSdk) {
        this.adSdk = adSdk;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeVersion(String deVersion) {
        this.deVersion = deVersion;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

    public void setVn(String vn) {
        this.vn = vn;
    }

    /**
     * This is the only constructor, and it is reachable only through Builder.build().
     */
    private XzBaseInfo(Builder builder) {
        this.adSdk = 1000;
        this.registerTime = builder.registerTime;
        this.channel = builder.channel;
        // No separator is inserted, so a release of "11" gives "Android11".
        this.deVersion = "Android" + Build.VERSION.RELEASE;
        this.lv = builder.lv;
        this.appCode = builder.appCode;
        this.userId = builder.userId;
        this.vc = builder.vc;
        // Assigned before the secret below so that the secret uses this timestamp; moving it after
        // that line would feed 0 instead.
        this.requestTime = System.currentTimeMillis();
        this.vn = builder.vn;
        this.model = Build.MODEL;
        this.brand = Build.BRAND;
        this.androidId = builder.androidId;
        this.oaid = builder.oaid;
        // registerTime, userId and appCode are copied from the builder above, so any builder value
        // left unset reaches the secret as 0 or null.
        this.secret = CommonUtils.getSecret(registerTime, userId, appCode, requestTime);
    }

    /**
     * Holds only the caller-supplied fields; device fields, request time, adSdk and secret are
     * filled by the constructor. Unset ints and longs stay 0 and unset strings stay null. Each
     * setter returns this for chaining.
     */
    public static class Builder {
        private String channel;
        private String vn;
        private int vc;
        private long registerTime;
        private String userId;
        private String appCode;
        private String lv;
        private String androidId;
        private String oaid;

        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setVn(String vn) {
            this.vn = vn;
            return this;
        }

        public Builder setVc(int vc) {
            this.vc = vc;
            return this;
        }

        public Builder setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder setLv(String lv) {
            this.lv = lv;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        /**
         * Each call makes a new instance with a fresh request time and therefore its own secret,
         * so objects built from one builder can have different secrets.
         */
        public XzBaseInfo build() {
            return new XzBaseInfo(this);
        }
    }
}
