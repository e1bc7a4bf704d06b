/*
 * Receives paging progress for a title: enter and leave fractions with the scroll direction, plus
 * selection and deselection, each with the index and the total count.
 */
package app.pager;

/**
 * @Description: 暴露给外界的画面角度的回调
 */
public interface TitleViewCallback {

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

}
