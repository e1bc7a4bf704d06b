/*
 * Lists the share kinds. Each pairs an integer type with a Chinese description, and the type
 * always equals the ordinal plus one, running 1 to 10. A new entry needs its own unused type.
 */
package com.belsaren.bean.codes

enum class ShareCode(val type: Int, val describe: String) {
    SHARE_TYPE_APP(1, "分享app"),
    SHARE_TYPE_CHANNEL(2, "分享社区 "),
    SHARE_TYPE_POST(3, "分享帖子"),

    SHARE_TYPE_ACTIVITY(4, "分享活动"),

    SHARE_TYPE_LIVE(5, "分享直播"),

    SHARE_TYPE_TOPIC(6, "分享话题"),

    SHARE_TYPE_DEALER_ACTIVITY(7, "分享经销商活动"),



    /**
     * 分享整车商品
     */
    SHARE_TYPE_SHOP_CAR(8, "分享整车商品"),

    /**
     * 分享优品商品
     */
    SHARE_TYPE_SHOP_YOUPIN(9, "分享优品商品"),

    /**
     * 分享拼团活动
     */
    SHARE_TYPE_GROUP_ACTIVITY(10, "分享拼团活动"),


}
