package com.belsaren.bean.mine

//用户选择的学历、兴趣、行业
data class UserSelectBean(
    val degree: List<UserDegreeBean>?,
    val industry: List<UserIndustryBean>?,
    val interest: List<UserInterestBean>?
)
