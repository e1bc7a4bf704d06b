package ui.picker;

/**
 * 功能：数字选项改变通知
 *
 */
public interface OnNumberChangedListener {
    /**
     * 选项被改变
     *
     * @param wheel 选择的滚轮Id
     * @param value  选中的数字
     */
    void onNumberChanged(int wheel, Number value);
}
