/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: connect and service-discovery retries and timeouts.
 */
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    /**
     * BluetoothClient here reads only the timeouts; the retry counts are stored but unused, while
     * the library repeats a failed connect or discovery.
     */
    public final int connectRetry;
    public final int connectTimeout;
    public final int serviceDiscoverRetry;
    public final int serviceDiscoverTimeout;

    private BleConnectOptions(Builder b) {
        connectRetry = b.connectRetry;
        connectTimeout = b.connectTimeout;
        serviceDiscoverRetry = b.serviceDiscoverRetry;
        serviceDiscoverTimeout = b.serviceDiscoverTimeout;
    }

    public static class Builder {
        private int connectRetry;
        private int connectTimeout = 30000;
        private int serviceDiscoverRetry;
        private int serviceDiscoverTimeout = 30000;

        public Builder setConnectRetry(int retry) {
            connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            serviceDiscoverRetry = retry;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            serviceDiscoverTimeout = timeout;
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
