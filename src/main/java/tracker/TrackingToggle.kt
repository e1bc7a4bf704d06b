/*
 * Contract whose boolean result decides whether lifecycle reports are skipped.
 */
package tracker

interface TrackingToggle {
    fun isTrackingEnabled(): Boolean
}
