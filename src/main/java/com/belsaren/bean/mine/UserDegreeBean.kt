package com.belsaren.bean.mine

//学历
data class UserDegreeBean(
    val dictId: Int,
    val dictName: String?
)
