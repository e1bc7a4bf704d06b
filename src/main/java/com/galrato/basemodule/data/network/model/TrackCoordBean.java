package com.galrato.basemodule.data.network.model;

/** One point of a recorded track, as the track's trackList JSON gives it. */
public class TrackCoordBean {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
