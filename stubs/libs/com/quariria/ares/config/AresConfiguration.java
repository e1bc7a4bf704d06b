/*
 * Stand-in for the key SDK's analytics library (ares): the values the SDK starts it with.
 */
package com.quariria.ares.config;

import com.quariria.ares.encrypt.EncryptCallBack;

public final class AresConfiguration {
    public final String guid;
    public final String appId;
    public final String configUrl;
    public final String uploadUrl;
    public final boolean logEnable;
    public final String vehicleStatusUrl;
    public final EncryptCallBack encryptCallBack;

    private AresConfiguration(Builder builder) {
        guid = builder.guid;
        appId = builder.appId;
        configUrl = builder.configUrl;
        uploadUrl = builder.uploadUrl;
        logEnable = builder.logEnable;
        vehicleStatusUrl = builder.vehicleStatusUrl;
        encryptCallBack = builder.encryptCallBack;
    }

    public static final class Builder {
        private String guid;
        private String appId;
        private String configUrl;
        private String uploadUrl;
        private boolean logEnable;
        private String vehicleStatusUrl;
        private EncryptCallBack encryptCallBack;

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setLogEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public Builder setVehicleStatusUrl(String vehicleStatusUrl) {
            this.vehicleStatusUrl = vehicleStatusUrl;
            return this;
        }

        public Builder setEncryptCallBack(EncryptCallBack encryptCallBack) {
            this.encryptCallBack = encryptCallBack;
            return this;
        }

        public AresConfiguration build() {
            return new AresConfiguration(this);
        }
    }
}
