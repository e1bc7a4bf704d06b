package app.ui.pager;

/**
 * Adds three page lifecycle hooks (ready, hidden and refresh) to the three scroll callbacks. One
 * listener therefore gets both scroll events and page visibility changes.
 */
public interface PageChangeListener {

    /**
     * This method is invoked when the current page is scrolled.
     *
     * @param position             Position index of the first page currently being displayed. Page position+1 will
     *                             be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels);

    /**
     * This method is invoked when a new page becomes selected.
     *
     * @param position Item index within the adapter.
     */
    void onPageSelected(int position);

    /**
     * Called when the scroll state changes.
     *
     * @param state The new scroll state.
     */
    void onPageScrollStateChanged(int state);

    /**
     * 页面被选中
     */
    void onPageReady();

    /**
     * 页面被隐藏
     */
    void onPageHidden();

    /**
     * 页面刷新数据
     */
    void onPageRefresh();
}
