/*
 * Pairs a list of Integer values with one int count through plain accessors. Nothing links the
 * count to the list's size.
 */
package com.belsaren.bean.mine;

import java.util.List;

public class SignInRewardListBean {
    /**
     * Elements are boxed Integer, so unboxing a null element into an int throws
     * NullPointerException; the list is shared by reference with callers.
     */
    private List<Integer> awardList;
    private int dailySignCount;

    public List<Integer> getAwardList() {
        return awardList;
    }

    public int getDailySignCount() {
        return dailySignCount;
    }

    public void setAwardList(List<Integer> awardList) {
        this.awardList = awardList;
    }

    public void setDailySignCount(int dailySignCount) {
        this.dailySignCount = dailySignCount;
    }
}
