package ui.picker;

/**
 * 功能：年月日时间选择器改变监听器
 *
 */
public interface OnDateTimeChangedListener {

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
    void onDateTimeChanged(int year, int month, int day, int hour, int minute, int second);
}
