package ui.picker;

/**
 * 功能：选项被改变通知
 *
 */
public interface OnChangeListener {
    /**
     * 选项被改变
     *
     * @param state 是否完成选择
     * @param wheel 选择的滚轮Id
     * @param index 选择的索引
     */
    void onChanged(int state, int wheel, int index);
}
