package ui.picker;

/**
 * 功能：滚轮改变监听器
 *
 */
public interface OnTripleChangedListener {
    /**
     * 选项被改变
     *
     * @param first          第一个滚轮选中项
     * @param second        第二个滚轮选中项
     * @param third          第三个滚轮选中项
     */
    void onTripleChanged(Object first, Object second, Object third);
}
