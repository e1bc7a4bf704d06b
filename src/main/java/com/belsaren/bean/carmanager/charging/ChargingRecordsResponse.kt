package com.belsaren.bean.carmanager.charging

// 响应类，用来解析
data class ChargingRecordsResponse(
    val total: Int,// 总数
    val list: List<ChargingRecordsBean>, // 列表
    val pageNum: Int,// 当前是第几页
    val pageSize: Int,// 一页多少条
    val pages: Int,// 总页数
    val hasNextPage: Boolean,// 是否有下一页
    val isLastPage: Boolean // 是否为最后一页
)
