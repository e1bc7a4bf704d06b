/*
 * Holds the string AndroidJs as a single constant in the companion.
 */
package com.belsaren.bean.codes

class WebCode {

    companion object {

        const val WEB_ANDROID_JS_CODE = "AndroidJs"

    }
}
