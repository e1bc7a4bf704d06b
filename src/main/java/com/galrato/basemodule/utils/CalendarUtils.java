package com.galrato.basemodule.utils;

/** The name some screens call DateUtils by. */
public class CalendarUtils extends DateUtils {
}
