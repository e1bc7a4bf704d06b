/*
 * Hooks a RecyclerView's touch stream and posts a find-view-pager-slide flag through the
 * RxBusEvents singleton: false when a finger goes down, and true again when it lifts or the
 * gesture is cancelled.
 */
package com.obdelin.findlibrary.Providers

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.galrato.basemodule.utils.RxBusEvents

/**
 * @Description item的recyclerview 的滑动 回调
 */
object FindRecyclerViewProvider {

    fun onRecyclerSlideTouch(recyclerView: RecyclerView) {

        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        RxBusEvents.getInstance().postFindViewPagerSlide(false)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        RxBusEvents.getInstance().postFindViewPagerSlide(true)

                    }
                }
                // Returning false leaves the gesture with the list, so it keeps scrolling, and
                // onTouchEvent below is never called for this listener.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

}
