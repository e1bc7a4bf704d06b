package com.belsaren.bean.community

/**
 * Here status equals the ordinal, 0 to 4, and label is the display label.
 */
enum class CouponIssueEnumStatus(var status: Int, var label: String) {
    NO_ISSUEE(0, "未发行"),
    ISSUE(1, "发行中"),
    COMPLETED(2, "发行完"),
    STOP(3, "发行结束"),
    DELETE(4, "删除发行")
}
