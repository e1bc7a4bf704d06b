package ui.picker;

/**
 * 功能：条目标签工具类
 *
 */
public interface LabelProvider {

    /**
     * 获取第一标签
     *
     * @param index 条目索引
     * @return 标签文本
     */
    String getPrimaryLabel(int index);

    /**
     * 获取第二标签
     *
     * @param index 条目索引
     * @return 标签文本
     */
    String getSecondaryLabel(int index);

    /**
     * 获取第三标签
     *
     * @param index 条目索引
     * @return 标签文本
     */
    String getTertiaryLabel(int index);

}
