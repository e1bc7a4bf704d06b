package com.galrato.basemodule.data.network.model;

import java.util.Date;

/** One day of a month's driving analysis: the user's and the average energy use that day. */
public class AnalysisMonthBean {
    /** The day as the server gives it (yyyy-MM-dd); date is parsed from it. */
    private String day;
    private Date date;
    private double userAveUseSoc;
    private double aveUseSoc;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public double getUserAveUseSoc() {
        return userAveUseSoc;
    }

    public double getAveUseSoc() {
        return aveUseSoc;
    }
}
