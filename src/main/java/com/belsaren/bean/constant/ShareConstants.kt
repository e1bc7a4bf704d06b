/*
 * Holds the app id and app secret as compile-time string constants.
 */
package com.belsaren.bean.constant

class ShareConstants {

    companion object {
        const val WX_APP_ID                     = "YOUR_WX_APP_ID"
        const val WX_APP_SECRET                 = "YOUR_WX_APP_SECRET"
    }

}
