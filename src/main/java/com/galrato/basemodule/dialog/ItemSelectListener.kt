/*
 * Callback reporting that one item became selected or deselected.
 */
package com.galrato.basemodule.dialog

interface ItemSelectListener<T> {
    fun onSelectionChanged(item: T, selected: Boolean)
}
