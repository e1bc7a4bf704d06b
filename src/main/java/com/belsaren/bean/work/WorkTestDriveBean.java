/*
 * Wraps test-drive reservations as a TestDriveBean list and a total count. The count is set
 * independently and need not equal the list size.
 */
package com.belsaren.bean.work;

import java.util.List;

public class WorkTestDriveBean {


    private List<TestDriveBean> list;//预约试驾列表

    private int total;//预约试驾数量

    public List<TestDriveBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<TestDriveBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
