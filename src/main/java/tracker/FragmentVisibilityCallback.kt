/*
 * Receives a fragment's visibility changes, together with that fragment, which may be null.
 */
package tracker

interface FragmentVisibilityCallback {
    fun onFragmentVisibilityChanged(visible: Boolean, fragment: androidx.fragment.app.Fragment?)
}
