/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: the shown page changed.
 */
package lib.docs.pdf.viewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
