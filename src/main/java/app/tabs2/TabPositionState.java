/*
 * Holds mutable position state for a set of tabs: a page start and end, a current index and a
 * pending index. The getters and setters pass values straight through, with no validation or range
 * checks.
 */
package app.tabs2;

public class TabPositionState {
    /**
     * Starts at -1, which no zero-based position can equal, unlike currentIndex, which starts at
     * 0.
     */
    private int pageStart = -1;
    private int pageEnd = -1;
    private int currentIndex = 0;
    private int pendingIndex = -1;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getPendingIndex() {
        return pendingIndex;
    }

    public int getPageStart() {
        return pageStart;
    }

    public int getPageEnd() {
        return pageEnd;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setPendingIndex(int pendingIndex) {
        this.pendingIndex = pendingIndex;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public void setPageEnd(int pageEnd) {
        this.pageEnd = pageEnd;
    }

}
