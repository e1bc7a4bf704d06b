package com.galrato.basemodule.data.network.model;

import java.util.Date;

/** One day of a month's driving analysis: the user's and the average energy use that day. */
public class AnalysisMonthBean {
    private Date date;
    private double userAveUseSoc;
    private double aveUseSoc;

    public Date getDate() {
        return date;
    }

    public double getUserAveUseSoc() {
        return userAveUseSoc;
    }

    public double getAveUseSoc() {
        return aveUseSoc;
    }
}
