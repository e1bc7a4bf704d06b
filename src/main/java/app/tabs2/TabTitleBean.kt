/*
 * Pairs an optional title name and code with a required Fragment, gaining generated equals,
 * hashCode and copy.
 */
package app.tabs2

import androidx.fragment.app.Fragment

data class TabTitleBean(
    var titleName: String? = null,
    var titleCode: String? = null,
    var fragment: Fragment
)
