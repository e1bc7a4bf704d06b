/*
 * Wraps a list of TrackListBean entries with two int counts, total and total2. The counts are
 * stored separately and are not derived from the list, and getList returns null until setList
 * runs.
 */
package com.galrato.basemodule.data.network.model;

import java.util.List;

public class DrivingTrack {

    private List<TrackListBean> list;
    private int total;
    private int total2;

    public List<TrackListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal2() {
        return total2;
    }

    public void setList(List<TrackListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal2(int total2) {
        this.total2 = total2;
    }
}
