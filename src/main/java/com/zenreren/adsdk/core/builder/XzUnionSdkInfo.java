/*
 * Stores app id and app name pairs for six ad networks, filled once through the nested Builder.
 * The outer class has no setters, so an instance keeps the values it had when build() ran. Every
 * getter maps an unset (null) value to an empty string, so callers never receive null from it.
 */
package com.zenreren.adsdk.core.builder;

import androidx.annotation.NonNull;

public class XzUnionSdkInfo {
    /**
     * These stay null when the matching Builder setter was not called; the getters below hide that
     * as "".
     */
    private String mBDSdkAppId;
    private String mBDSdkAppName;
    private String mTTSdkAppId;
    private String mTTSdkAppName;
    private String mGDTSdkAppId;
    private String mGDTSdkAppName;
    private String mKSSdkAppId;
    private String mKSSdkAppName;
    private String mGMAppId;
    private String mGMAppName;
    private String mTopOnAppId;
    private String mTopOnAppName;

    @NonNull
    public String getBDSdkAppId() {
        // Returns "" for null, so a value explicitly set to "" cannot be told apart from an unset
        // one.
        return (mBDSdkAppId == null) ? "" : mBDSdkAppId;
    }

    @NonNull
    public String getBDSdkAppName() {
        return (mBDSdkAppName == null) ? "" : mBDSdkAppName;
    }

    @NonNull
    public String getGDTSdkAppId() {
        return (mGDTSdkAppId == null) ? "" : mGDTSdkAppId;
    }

    @NonNull
    public String getGDTSdkAppName() {
        return (mGDTSdkAppName == null) ? "" : mGDTSdkAppName;
    }

    @NonNull
    public String getGMAppId() {
        return (mGMAppId == null) ? "" : mGMAppId;
    }

    @NonNull
    public String getGMAppName() {
        return (mGMAppName == null) ? "" : mGMAppName;
    }

    @NonNull
    public String getKSSdkAppId() {
        return (mKSSdkAppId == null) ? "" : mKSSdkAppId;
    }

    @NonNull
    public String getKSSdkAppName() {
        return (mKSSdkAppName == null) ? "" : mKSSdkAppName;
    }

    @NonNull
    public String getTTSdkAppId() {
        return (mTTSdkAppId == null) ? "" : mTTSdkAppId;
    }

    @NonNull
    public String getTTSdkAppName() {
        return (mTTSdkAppName == null) ? "" : mTTSdkAppName;
    }

    @NonNull
    public String getTopOnAppId() {
        return (mTopOnAppId == null) ? "" : mTopOnAppId;
    }

    @NonNull
    public String getTopOnAppName() {
        return (mTopOnAppName == null) ? "" : mTopOnAppName;
    }

    private XzUnionSdkInfo() {
    }

    /**
     * Copies each builder field by reference; later builder calls only reassign builder fields, so
     * they do not change an instance already built.
     */
    private XzUnionSdkInfo(Builder builder) {
        this.mBDSdkAppId = builder.bdSdkAppId;
        this.mBDSdkAppName = builder.bdSdkAppName;
        this.mTTSdkAppId = builder.ttSdkAppId;
        this.mTTSdkAppName = builder.ttSdkAppName;
        this.mGDTSdkAppId = builder.gdtSdkAppId;
        this.mGDTSdkAppName = builder.gdtSdkAppName;
        this.mKSSdkAppId = builder.ksSdkAppId;
        this.mKSSdkAppName = builder.ksSdkAppName;
        this.mGMAppId = builder.mGMAppId;
        this.mGMAppName = builder.mGMAppName;
        this.mTopOnAppId = builder.mTopOnAppId;
        this.mTopOnAppName = builder.mTopOnAppName;
    }

    /**
     * Each setter stores its argument as given, null included, and returns this so calls can be
     * chained. Fields never set stay null until the outer getters turn them into "".
     */
    public static class Builder {
        private String bdSdkAppId;
        private String bdSdkAppName;
        private String ttSdkAppId;
        private String ttSdkAppName;
        private String gdtSdkAppId;
        private String gdtSdkAppName;
        private String ksSdkAppId;
        private String ksSdkAppName;
        private String mGMAppId;
        private String mGMAppName;
        private String mTopOnAppId;
        private String mTopOnAppName;

        public Builder setBDSdkAppId(String bdSdkAppId) {
            this.bdSdkAppId = bdSdkAppId;
            return this;
        }

        public Builder setBDSdkAppName(String bdSdkAppName) {
            this.bdSdkAppName = bdSdkAppName;
            return this;
        }

        public Builder setGDTSdkAppId(String gdtSdkAppId) {
            this.gdtSdkAppId = gdtSdkAppId;
            return this;
        }

        public Builder setGDTSdkAppName(String gdtSdkAppName) {
            this.gdtSdkAppName = gdtSdkAppName;
            return this;
        }

        /**
         * Writes mGMAppId; this builder uses m-prefixed field names only for the GM and TopOn
         * values.
         */
        public Builder setGMAppId(String gmAppId) {
            this.mGMAppId = gmAppId;
            return this;
        }

        public Builder setGMAppName(String GMAppName) {
            this.mGMAppName = GMAppName;
            return this;
        }

        public Builder setKSSdkAppId(String ksSdkAppId) {
            this.ksSdkAppId = ksSdkAppId;
            return this;
        }

        public Builder setKSSdkAppName(String ksSdkAppName) {
            this.ksSdkAppName = ksSdkAppName;
            return this;
        }

        public Builder setTTSdkAppId(String ttSdkAppId) {
            this.ttSdkAppId = ttSdkAppId;
            return this;
        }

        public Builder setTTSdkAppName(String ttSdkAppName) {
            this.ttSdkAppName = ttSdkAppName;
            return this;
        }

        /**
         * The TopOn setters keep the m in their names, unlike the other setters, so callers must
         * use setmTopOnAppId and setmTopOnAppName.
         */
        public Builder setmTopOnAppId(String mTopOnAppId) {
            this.mTopOnAppId = mTopOnAppId;
            return this;
        }


        public Builder setmTopOnAppName(String mTopOnAppName) {
            this.mTopOnAppName = mTopOnAppName;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a separate instance holding the builder's
         * current values.
         */
        public XzUnionSdkInfo build() {
            return new XzUnionSdkInfo(this);
        }
    }
}
