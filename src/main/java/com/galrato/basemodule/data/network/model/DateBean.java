/*
 * A mutable holder that a dialog fills through setters. The end fields matter only when a range is
 * picked.
 */
package com.galrato.basemodule.data.network.model;

/**
 * A date the track date dialogs pick: a day (year, month 1-12, day) and, for a range, its end day.
 */
public class DateBean {

    private int year;
    private int month;
    private int day;
    /**
     * The end fields stay 0 until set, so a single-day pick leaves all three at 0, and readers
     * must tell that apart from a real range.
     */
    private int endYear;
    private int endMonth;
    private int endDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }
}
