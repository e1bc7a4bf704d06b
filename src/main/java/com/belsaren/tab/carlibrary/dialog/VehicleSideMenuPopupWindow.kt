/*
 * Shows a full-screen, focusable side menu popup with scan and setting entries. Tapping the mask
 * area or either entry closes it. configureActions should run before show so the entries have
 * listeners when the user can tap them.
 */
package com.belsaren.tab.carlibrary.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.belsaren.tab.carlibrary.R

class VehicleSideMenuPopupWindow(context: Context) {

    private val contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.popup_vehicle_side_menu, null, false)

    private val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

    private val maskView: View = contentView.findViewById(R.id.view_mask)
    private val scanItem: View = contentView.findViewById(R.id.item_scan)
    private val settingItem: View = contentView.findViewById(R.id.item_setting)

    init {
        // Touches outside cannot happen here because the window fills the screen, so closing
        // relies on the mask view instead.
        popupWindow.isOutsideTouchable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        maskView.setOnClickListener { dismiss() }
    }

    fun configureActions(
        showScanAction: Boolean,
        onScanClick: () -> Unit,
        onSettingClick: () -> Unit
    ) {
        scanItem.visibility = if (showScanAction) View.VISIBLE else View.GONE
        // The menu is dismissed first, so the callback runs with it already closed. Calling
        // configureActions again replaces both listeners.
        scanItem.setOnClickListener {
            dismiss()
            onScanClick.invoke()
        }
        settingItem.setOnClickListener {
            dismiss()
            onSettingClick.invoke()
        }
    }

    fun show(anchor: View) {
        if (!popupWindow.isShowing) {
            // The guard avoids a second showAtLocation while the window is open. The anchor
            // supplies only the window token, and (0, 0) with NO_GRAVITY places the window at the
            // top left.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }
}
