/*
 * Generic holder that pairs a total count with a list of DataType items; nothing ties total to the
 * size of the list.
 */
package com.belsaren.bean.base;

import java.util.List;

public class BaseTotalBean<DataType> {

    private int total;
    private List<DataType> list;

    public List<DataType> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<DataType> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
