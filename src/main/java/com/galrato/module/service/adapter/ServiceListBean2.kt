/*
 * Holds one service-list entry: a required icon resource and title, plus optional route path,
 * activity class, URLs, display flags, a Bundle and a click action; as a data class its equals,
 * hashCode and copy cover every constructor property.
 */
package com.galrato.module.service.adapter

import android.os.Bundle
import androidx.annotation.DrawableRes
import ib.ClickAction

data class ServiceListBean2(var path: String? = null,
                            @DrawableRes var titleImgResId: Int,
                            var titleText: String,
                            var activityClassName: Class<*>? = null,
                            var isExpand: Boolean = false,
                            var showHotNum: Boolean = false,
                            var hotNum: String? = null,
                            var url: String? = null,
                            var menuUrl: String? = null,
                            var menuTitle: String? = null,
                            var isBindCar: Boolean = false,
                            var binder: Bundle? = null,
                            var onItemClickListener: ClickAction<Unit>? = null) {

    /**
     * Lists every constructor property in declaration order; null values are interpolated as the
     * text null.
     */
    override fun toString(): String =
        "ServiceListBean(path=$path, titleImgResId=$titleImgResId, titleText=$titleText, activityClassName=$activityClassName, isExpand=$isExpand, showHotNum=$showHotNum, hotNum=$hotNum, url=$url, menuUrl=$menuUrl, menuTitle=$menuTitle, isBindCar=$isBindCar, binder=$binder, onItemClickListener=$onItemClickListener)"
}
