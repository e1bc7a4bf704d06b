package ui.picker;

/**
 * 功能：滚轮滚动监听
 *
 */
public interface OnScrollListener {
    /**
     * 选项滚动监听
     *
     * @param wheel View
     * @param state 状态
     * @param distance 距离初始位置距离
     */
    void onScrolled(int wheel, int state, int distance);
}
