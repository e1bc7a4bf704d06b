package com.galrato.basemodule.data.network.model;

import java.util.Objects;

/**
 * Body of checkCollectAddress, and the key the map lists compare places by: two places are the
 * same when title, address, phone and position all match.
 */
public class ReqCheckAddress {
    private final String title;
    private final String address;
    private final String phone;
    private final double latitude;
    private final double longitude;

    public ReqCheckAddress(String title, String address, String phone, double latitude, double longitude) {
        this.title = title;
        this.address = address;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReqCheckAddress)) {
            return false;
        }
        ReqCheckAddress that = (ReqCheckAddress) o;
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
                && Objects.equals(title, that.title) && Objects.equals(address, that.address)
                && Objects.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, address, phone, latitude, longitude);
    }
}
