package ui.picker;

/**
 * 功能：年月日时间选中监听器
 *
 */
public interface OnDateTimeSelectedListener {

    /**
     * 选项选中
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   小时
     * @param minute 分
     * @param second 秒
     */
    void onDateTimeSelected(int year, int month, int day, int hour, int minute, int second);
}
