package ui.picker;

/**
 * 功能：数字选项被选中接口
 *
 */
public interface OnNumberSelectedListener {
    /**
     * 数字选项选中
     *
     * @param wheel 选择的滚轮Id
     * @param number  选中的数字
     */
    void onNumberSelected(int wheel, Number number);
}
