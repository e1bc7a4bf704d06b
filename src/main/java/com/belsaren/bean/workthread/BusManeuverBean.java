/*
 * Pairs a list of ManeuverListBean rows with a separate total count, both held as plain fields
 * with getters and setters.
 */
package com.belsaren.bean.workthread;

import java.util.List;

public class BusManeuverBean {
    private List<ManeuverListBean> list;
    /**
     * Set on its own, so nothing here keeps it equal to the list's size.
     */
    private int total;

    public List<ManeuverListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ManeuverListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
