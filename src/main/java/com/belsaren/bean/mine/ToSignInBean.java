/*
 * Carries four int values and one long through plain getters and setters. Nothing here is
 * validated or derived, and every field reads 0 until set.
 */
package com.belsaren.bean.mine;

public class ToSignInBean {

    private int dailySignCount;
    private int signAwardType;
    private int signCountMonth;
    /**
     * Held as a raw long with no unit or formatting applied here; a 0 may just mean setToday was
     * never called.
     */
    private long today;
    private int todayIntegral;

    public int getDailySignCount() {
        return dailySignCount;
    }

    public int getSignAwardType() {
        return signAwardType;
    }

    public int getSignCountMonth() {
        return signCountMonth;
    }

    public long getToday() {
        return today;
    }

    public int getTodayIntegral() {
        return todayIntegral;
    }

    public void setDailySignCount(int dailySignCount) {
        this.dailySignCount = dailySignCount;
    }

    public void setSignAwardType(int signAwardType) {
        this.signAwardType = signAwardType;
    }

    public void setSignCountMonth(int signCountMonth) {
        this.signCountMonth = signCountMonth;
    }

    public void setToday(long today) {
        this.today = today;
    }

    public void setTodayIntegral(int todayIntegral) {
        this.todayIntegral = todayIntegral;
    }
}
