package com.belsaren.bean.mine

//行业
data class UserIndustryBean(
    val dictId: Int,
    val dictName: String?,
    val image: String?,
    val backgroundColor: String?,
    var customSelectType: Boolean
)
