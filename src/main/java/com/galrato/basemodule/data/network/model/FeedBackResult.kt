package com.galrato.basemodule.data.network.model

import java.io.Serializable

/**
 * No serialVersionUID is declared, so field changes alter the computed one.
 */
class FeedBackResult() : Serializable {
    /**
     * -	dealUser	处理人
     * -	dealTime	处理时间
     * -	dealRemark	处理备注
     * 审核结果
     */
    var dealUser: String? = null
    var dealTime: String? = null
    var dealRemark: String? = null
}
