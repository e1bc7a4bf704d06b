package ui.picker;

/**
 * 功能：当选择列表页项字符串数组时，索引选择监听器
 *
 */
public interface OnIndexSelectedListener {
    /**
     * 索引选中
     *
     * @param wheel 选择的滚轮Id
     * @param index 选中的索引
     */
    void onIndexSelected(int wheel, int index, int currentIndex);

}
