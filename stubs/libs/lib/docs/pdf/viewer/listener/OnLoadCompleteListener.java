/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: a document finished loading.
 */
package lib.docs.pdf.viewer.listener;

public interface OnLoadCompleteListener {
    void onLoadComplete(int nbPages);
}
