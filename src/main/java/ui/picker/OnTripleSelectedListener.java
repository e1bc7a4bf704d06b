package ui.picker;

/**
 * 功能：滚轮选中监听器
 *
 */
public interface OnTripleSelectedListener {
    /**
     * 滚轮项被选中
     *
     * @param first         第一个滚轮项
     * @param second        第二个滚轮项
     * @param third         第三个滚轮项
     */
    void onTripleSelected(Object first, Object second, Object third);
}
