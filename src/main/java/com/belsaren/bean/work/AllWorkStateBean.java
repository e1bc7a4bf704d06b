package com.belsaren.bean.work;

/**
 * One status of a lead or opportunity (lead/getLeadStatus, oppty/getBizOpptyStatus): k is its
 * name, shown as a tab, v its code, sent back when filtering by it.
 */
public class AllWorkStateBean {
    private String k;
    private int v;

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
