package com.quariria.key.components.dependence.database.util;

import java.util.Date;

/**
 * The date helpers the share screens call under this name, over the app's own
 * {@link cn.com.talvevo.mctk.common.util.date.DateUtil} ("yyyy-MM-dd" dates).
 */
public class DateUtil {

    public static Date parseDate(String date) throws java.text.ParseException {
        return cn.com.talvevo.mctk.common.util.date.DateUtil.parseDate(date);
    }

    public static Date getDateAfter(Date date, int days) {
        return cn.com.talvevo.mctk.common.util.date.DateUtil.addDays(date, days);
    }
}
