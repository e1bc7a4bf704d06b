package com.belsaren.bean.community

//清单的状态值
enum class ManifestEnumType(val type: Int) {

    /**
     * The type values run 1 to 4 in order, so each is its ordinal plus one.
     */
    MANIFEST_LOCATION_HAVE(0x1),// 拥有1
    MANIFEST_LOCATION_NOT_HAVE(0x2),// 转让2
    MANIFEST_LOCATION_ALLOW(0x3),// 允许领取
    MANIFEST_LOCATION_TURN_DOWN(0x4),// 退回4
}
