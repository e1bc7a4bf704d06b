/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): a phone car key's identity.
 */
package com.coloros.ocs.carlink;

import android.bluetooth.le.ScanFilter;

import java.util.ArrayList;
import java.util.List;

public class BluetoothKey {
    private final String address;
    private final String companyId;
    private final String carId;
    private final List<ScanFilter> scanFilterList;

    private BluetoothKey(Builder b) {
        address = b.address;
        companyId = b.companyId;
        carId = b.carId;
        scanFilterList = b.scanFilterList;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCarId() {
        return carId;
    }

    public List<ScanFilter> getScanFilterList() {
        return scanFilterList;
    }

    public static class Builder {
        private String address;
        private String companyId;
        private String carId;
        private List<ScanFilter> scanFilterList = new ArrayList<>();

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder setCarId(String carId) {
            this.carId = carId;
            return this;
        }

        public Builder setScanFilterList(List<ScanFilter> list) {
            scanFilterList = list;
            return this;
        }

        public BluetoothKey build() {
            return new BluetoothKey(this);
        }
    }
}
