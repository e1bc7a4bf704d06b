package ui.picker;

/**
 * 功能：对象项选中通知
 *
 */
public interface OnObjectSelectedListener {
    /**
     * 选项被选中
     *
     * @param wheel 选择的滚轮Id
     * @param obj   选中的对象
     */
    void onObjectSelected(int wheel, Object obj);
}
