/*
 * Models a feedback category, Serializable and usable as a wheel-picker item through TextProvider.
 * The secondary constructor fills every field except childCode and imgs. typeName is a @JvmField,
 * so it has no generated getter or setter.
 */
package com.galrato.basemodule.data.network.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import java.io.Serializable
import java.util.Date
import com.github.gzuliyujiang.wheelview.contract.TextProvider
class FeedBackType() : TextProvider, Serializable {
    var id: Int? = null
    @JvmField
    @Expose
    var typeName: String? = null
    var typeCode: String? = null
    var childCode: String? = null
    var parentCode: String? = null
    var status: String? = null
    var createTime: Date? = null
    var updateTime: Date? = null
    var imgs: List<String>? = null

    constructor(
        id: Int?,
        typeName: String?,
        typeCode: String?,
        parentCode: String?,
        status: String?,
        createTime: Date?,
        updateTime: Date?
    ) : this() {
        this.id = id
        this.typeName = typeName
        this.typeCode = typeCode
        this.parentCode = parentCode
        this.status = status
        this.createTime = createTime
        this.updateTime = updateTime
    }

    /**
     * Returns "" when typeName is null or empty, so the picker never shows "null".
     */
    override fun provideText(): String {
        return if (TextUtils.isEmpty(typeName)) "" else typeName!!
    }

    /**
     * Labels itself TypeBean and leaves out childCode and imgs.
     */
    override fun toString(): String {
        return "TypeBean{" +
                "id=" + id +
                ", typeName='" + typeName + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", parentCode='" + parentCode + '\'' +
                ", status='" + status + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}'
    }
}
