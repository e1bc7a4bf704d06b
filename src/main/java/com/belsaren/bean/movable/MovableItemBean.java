/*
 * Wraps a list of MovableBean with a separate int total. total is set on its own and never
 * computed from the list, so a total of 40 can sit beside a list of 10 items.
 */
package com.belsaren.bean.movable;

import java.util.List;

public class MovableItemBean {
    /**
     * Null until set, and shared by reference with whoever passed it in or reads it.
     */
    private List<MovableBean> list;
    private int total;

    public List<MovableBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<MovableBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
