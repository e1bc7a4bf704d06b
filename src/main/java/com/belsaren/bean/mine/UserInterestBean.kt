package com.belsaren.bean.mine

//兴趣
data class UserInterestBean(
    val dictId: Int?,
    val dictName: String?,
    val image: String?,
    val backgroundColor: String?,
    var customSelectType: Boolean
)
