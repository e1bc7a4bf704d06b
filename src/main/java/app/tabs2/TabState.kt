/*
 * Mutable holder for a tab's index, label and selected flag; index starts at 0 but may be set to
 * null.
 */
package app.tabs2

class TabState {
    var index: Int? = 0
    var label: String? = null
    var selected: Boolean = false
}
