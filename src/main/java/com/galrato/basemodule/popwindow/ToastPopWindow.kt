/*
 * Shows a text message in a small popup built from the toast_pop layout and placed below an anchor
 * view. The constructor inflates and configures the window once. setMessage swaps the text and
 * calls update so an open popup lays itself out again. Each toggle call shows the popup, or
 * dismisses it if it is already showing.
 */
package com.galrato.basemodule.popwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.galrato.basemodule.R

class ToastPopWindow(context: Context) : PopupWindow() {

    private val contentView: View
    private val messageView: TextView

    init {
        contentView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.toast_pop,
                null
            )

        messageView = contentView.findViewById(R.id.tv_toast_msg)

        setContentView(contentView)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        update()
        // A transparent background is set together with outside-touchable so that a touch outside
        // the popup closes it.
        val dw =
            ColorDrawable(0)
        setFocusable(true)
        setOutsideTouchable(true)
        setBackgroundDrawable(dw)
    }

    fun setMessage(msg: String) {
        messageView.text = msg
        update()
    }

    fun toggle(anchorView: View?) {
        if (!isShowing) {
            // Any exception while showing is printed and swallowed, and the popup stays hidden.
            try {
                showAsDropDown(anchorView, 0, 16)
            }
            catch (e:Exception)
            {
                e.printStackTrace()
            }
        } else {
            dismiss()
        }
    }

    fun toggleWithOffset(anchorView: View?, offsetX: Int) {
        if (!isShowing) {
            try {
                // The popup moves left by offsetX pixels with no vertical gap, whereas toggle
                // places it 16 pixels below the anchor.
                showAsDropDown(anchorView, -offsetX, 0)
            }
            catch (e:Exception)
            {
                e.printStackTrace()
            }
        } else {
            dismiss()
        }
    }

    companion object
}
