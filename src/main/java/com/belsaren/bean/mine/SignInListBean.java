/*
 * Mutable holder for several int counts, two strings, a long and a list, each exposed through a
 * getter/setter pair that passes the value straight through. The ints and the long read 0 until
 * set, and the strings and the list read null.
 */
package com.belsaren.bean.mine;

import java.util.List;

public class SignInListBean {
    /**
     * dailySignCount, signCount and signTotal are separate ints; none of them is computed from the
     * list's size or from another count.
     */
    private int dailySignCount;
    /**
     * Stored and returned by reference, never copied, so a caller that changes the list returned
     * by getDailySignList changes this object's contents too.
     */
    private List<DailySignListDTO> dailySignList;
    private int retroactive;
    private int signCount;
    /**
     * Kept as a single raw String; this class does no splitting or parsing of it.
     */
    private String signDates;
    private String signMonth;
    private int signTotal;
    private long today;

    public int getDailySignCount() {
        return dailySignCount;
    }

    public List<DailySignListDTO> getDailySignList() {
        return dailySignList;
    }

    public int getRetroactive() {
        return retroactive;
    }

    public int getSignCount() {
        return signCount;
    }

    public String getSignDates() {
        return signDates;
    }

    public String getSignMonth() {
        return signMonth;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public long getToday() {
        return today;
    }

    public void setDailySignCount(int dailySignCount) {
        this.dailySignCount = dailySignCount;
    }

    public void setDailySignList(List<DailySignListDTO> dailySignList) {
        this.dailySignList = dailySignList;
    }

    public void setRetroactive(int retroactive) {
        this.retroactive = retroactive;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignDates(String signDates) {
        this.signDates = signDates;
    }

    public void setSignMonth(String signMonth) {
        this.signMonth = signMonth;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

    public void setToday(long today) {
        this.today = today;
    }
}
