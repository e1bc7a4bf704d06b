package ui.picker;

/**
 * 功能：标记选项改变通知
 *
 */
public interface OnFlagChangedListener {
    /**
     * 选项被改变
     *
     * @param action 点击事件
     * @param screen 选择的滚轮Id
     * @param first  选中的索引
     * @param second  选中的索引
     * @param third  选中的标记
     */
    void onFlagChanged(int action, int screen, int first, boolean third);
}
