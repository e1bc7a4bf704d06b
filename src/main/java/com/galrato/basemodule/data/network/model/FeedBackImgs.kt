/*
 * Serializable record of one feedback image's id, path and file name.
 */
package com.galrato.basemodule.data.network.model

import java.io.Serializable

class FeedBackImgs() : Serializable {
    var id: String? = null
    var filePath: String? = null
    var fileName: String? = null
}
