/*
 * Pairs a list of OrderFormListBean rows with a separate total count, both held as plain fields
 * with getters and setters.
 */
package com.belsaren.bean.workthread;

import java.util.List;

public class BusOrderFormBean {
    private List<OrderFormListBean> list;
    /**
     * Set on its own, so nothing here keeps it equal to the list's size.
     */
    private int total;

    public List<OrderFormListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<OrderFormListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
