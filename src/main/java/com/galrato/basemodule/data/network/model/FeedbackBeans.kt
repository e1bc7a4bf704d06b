/*
 * Holds one feedback record as a mutable Serializable bean, with attachments in fileList and
 * handling notes in dealRemark. Java serialization succeeds only if those lists and their elements
 * are Serializable too.
 */
package com.galrato.basemodule.data.network.model

import java.io.Serializable

class FeedbackBeans : Serializable {
    /**
     * Exposes id to Java as a public field, with no getter or setter.
     */
    @JvmField
    var id: Int? = null
    var platformType: String? = ""
    var problemCode: String? = ""
    var cdType: String? = ""
    var cdCategory: String? = ""
    var cdChildCategory: String? = ""
    var vin: String? = ""
    var carType: String? = ""
    var phone: String? = ""
    var userName: String? = ""
    var problemDesc: String? = ""
    var createdBy: String? = ""
    var createdTime: String? = ""
    var updatedBy: String? = ""
    var updatedTime: String? = ""
    var remark: String? = ""
    /**
     * Location fields and fileIds start as null, while most other strings start empty.
     */
    var provinceName: String? = null
    var cityName: String? = null
    var countyName: String? = null
    var address: String? = null
    var cdTypeName: String? = ""
    var cdCategoryName: String? = ""
    var cdChildCategoryName: String? = ""
    var dealStatus: String? = ""
    var fileIds: String? = null
    var fileList: List<FeedBackImgs>? = null
    var dealRemark: List<FeedBackResult>? = null
}
