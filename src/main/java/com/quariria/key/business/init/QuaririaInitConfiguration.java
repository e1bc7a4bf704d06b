/*
 * Holds the parameters used for SDK authentication and initialisation, assembled through the
 * nested Builder and read back through getters. The private constructor copies each Builder field
 * once, so setter calls made after build() do not reach an already built object, with one
 * exception: the extra-feature map is handed over by reference, so the Builder and every object it
 * built share the same map. Apart from changes to that map, mobile is the only value that can
 * change after construction, through resetMobile. supportEmptyMobile reads a flag out of the
 * nested extra-feature map.
 */
package com.quariria.key.business.init;

import java.util.HashMap;

/**
 * Authentication parameter
 */
public final class QuaririaInitConfiguration {

    private String userId;
    private String mobile;
    private String appId;
    private String appToken;
    private String baseUrl;
    private String path;
    private String session;
    private String companyId;
    private String deviceId;
    /**
     * Maps a feature key to that feature's own settings map; supportEmptyMobile looks up one entry
     * here.
     */
    private HashMap<String, HashMap<String, Object>> extraFeatureList;

    /**
     * Copies every field from the Builder; fields the caller never set stay null.
     */
    private QuaririaInitConfiguration(Builder builder) {
        userId = builder.userId;
        mobile = builder.mobile;
        appId = builder.appId;
        appToken = builder.appToken;
        baseUrl = builder.baseUrl;
        path = builder.path;
        session = builder.session;
        companyId = builder.companyId;
        deviceId = builder.deviceId;
        extraFeatureList = builder.extraFeatureList;
    }

    /**
     * getAppId
     *
     * @return string
     */
    public final String getAppId() {
        return appId;
    }

    /**
     * getAppToken
     *
     * @return string
     */
    public final String getAppToken() {
        return appToken;
    }

    /**
     * getBaseUrl
     *
     * @return string
     */
    public final String getBaseUrl() {
        return baseUrl;
    }

    /**
     * getCompanyId
     *
     * @return string
     */
    public final String getCompanyId() {
        return companyId;
    }

    /**
     * getDeviceId
     *
     * @return string
     */
    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * getExtraFeatureList
     *
     * @return extraFeatureList
     */
    public final HashMap<String, HashMap<String, Object>> getExtraFeatureList() {
        // Returns the live map, not a copy, so changes made through it are seen by
        // supportEmptyMobile and by any other object built from the same Builder.
        return extraFeatureList;
    }

    /**
     * getMobile
     *
     * @return string
     */
    public final String getMobile() {
        return mobile;
    }

    /**
     * getPath
     *
     * @return string
     */
    public final String getPath() {
        return path;
    }

    /**
     * getSession
     *
     * @return string
     */
    public final String getSession() {
        return session;
    }

    /**
     * getUserId
     *
     * @return string
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * Reset mobile;
     *
     * @param mobile mobile
     */
    public final void resetMobile(String mobile) {
        // Replaces the mobile given at build time; null and empty values are stored as given.
        this.mobile = mobile;
    }

    /**
     * whether support empty mobile;
     *
     * @return bool
     */
    public final boolean supportEmptyMobile() {
        // Returns true only when the "com.quariria.extra.config" entry exists and its
        // "com.quariria.extra.support_empty_mobile" value is a Boolean true. A missing key, a null
        // inner map, or a non-Boolean value such as the string "true" yields false.
        if (getExtraFeatureList() != null && getExtraFeatureList().containsKey("com.quariria.extra.config")) {
            HashMap<String, Object> config = getExtraFeatureList().get("com.quariria.extra.config");
            if (config != null && config.containsKey("com.quariria.extra.support_empty_mobile")) {
                Object value = config.get("com.quariria.extra.support_empty_mobile");
                if (value instanceof Boolean) {
                    return (boolean) value;
                }
            }
        }

        return false;
    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private QuaririaInitConfiguration() {
    }

    /**
     * Each setter returns the same Builder so calls can be chained before build().
     */
    public static class Builder {
        private String userId;
        private String mobile;
        private String appId;
        private String appToken;
        private String baseUrl;
        private String path;
        private String session;
        private String companyId;
        private String deviceId;
        /**
         * Starts empty rather than null, so a built configuration always holds a map even when no
         * feature was added.
         */
        private HashMap<String, HashMap<String, Object>> extraFeatureList = new HashMap<>();

        /**
         * A repeated key replaces the earlier settings map, and a null settings map is stored as
         * is.
         */
        public Builder addExtraFeature(String extraFeatureKey, HashMap<String, Object> extraFeatureValue) {
            this.extraFeatureList.put(extraFeatureKey, extraFeatureValue);
            return this;
        }

        /**
         * Every call makes a new object, but all objects from one Builder share its extra-feature
         * map.
         */
        public QuaririaInitConfiguration build() {
            return new QuaririaInitConfiguration(this);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppToken(String appToken) {
            this.appToken = appToken;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setSession(String session) {
            this.session = session;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
