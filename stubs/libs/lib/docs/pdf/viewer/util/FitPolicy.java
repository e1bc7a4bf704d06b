/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: how pages fit the view.
 */
package lib.docs.pdf.viewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
