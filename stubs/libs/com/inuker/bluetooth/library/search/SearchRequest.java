/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: a scan: BLE scans of the given lengths in turn.
 */
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {
    private final List<Integer> bleDurations;

    private SearchRequest(List<Integer> bleDurations) {
        this.bleDurations = bleDurations;
    }

    public List<Integer> getBleDurations() {
        return bleDurations;
    }

    public static class Builder {
        private final List<Integer> durations = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            durations.add(duration);
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(durations));
        }
    }
}
