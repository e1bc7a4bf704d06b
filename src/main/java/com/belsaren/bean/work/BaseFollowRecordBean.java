/*
 * Holds one page of follow-up records as a list of FollowRecordBean plus a count, both set and
 * read through plain accessors.
 */
package com.belsaren.bean.work;

import com.belsaren.bean.workthread.FollowRecordBean;

import java.util.List;

/**
 * 跟进记录数据bean
 */
public class BaseFollowRecordBean {

    private List<FollowRecordBean> list;//跟进记录

    /**
     * Set on its own, apart from the list, so it need not equal list.size().
     */
    private int total;

    public List<FollowRecordBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<FollowRecordBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
