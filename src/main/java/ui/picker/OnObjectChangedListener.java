package ui.picker;

/**
 * 功能：对象项改变通知
 *
 */
public interface OnObjectChangedListener {
    /**
     * 选项被改变
     *
     * @param wheel 选择的滚轮Id
     * @param obj   选中的对象
     */
    void onObjectChanged(int wheel, Object obj);
}
