package ui.picker;

/**
 * 功能：索引选项改变通知
 *
 */
public interface OnIndexChangedListener {
    /**
     * 选项被改变
     *
     * @param wheel 选择的滚轮Id
     * @param index 选中的索引
     */
    void onIndexChanged(int wheel, int index, int currentIndex);

}
