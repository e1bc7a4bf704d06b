package com.belsaren.bean.mine;

/**
 * One cell of a workbench statistics panel (lead/userLeadStatPanel, oppty/userBizOpptyStatPanel):
 * its label, its count and the list type that a tap opens.
 */
public class WorkStatisticsBean {
    private String name;
    private int count;
    private int type;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
