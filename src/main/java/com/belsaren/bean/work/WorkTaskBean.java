/*
 * Wraps workbench to-do items as a TodaySTaskBean list and a total. The total is stored separately
 * and need not match the list size.
 */
package com.belsaren.bean.work;

import java.util.List;

/**
 * 工作台待办数据bean
 */
public class WorkTaskBean {

    private List<TodaySTaskBean> list;//待办列表

    private int total;//待办数量

    public List<TodaySTaskBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<TodaySTaskBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
