/*
 * Contract for an activity to supply a page name, tracking parameters and a duration.
 */
package tracker

interface TrackerPageInfo {
    fun getPageName(context: android.content.Context): String?
    fun getPageParams(context: android.content.Context): Map<String, *>?
    fun getDuration(): Long
}
