/*
 * Wraps one list of goods together with a total count.
 */
package com.belsaren.bean.mall;

import java.util.List;

public class BaseMallShopBean {

    /**
     * Stored separately from data, so it need not equal data.size(); an unset data list is null,
     * not empty.
     */
    private int total;
    private List<MallGoodBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MallGoodBean> getData() {
        return data;
    }

    public void setData(List<MallGoodBean> data) {
        this.data = data;
    }
}
