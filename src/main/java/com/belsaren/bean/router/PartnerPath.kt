/*
 * Lists the partner routes under "/partnerModule/": joining, operating profit and the reward
 * shopping mall. For example, PATH_JOIN_PARTNER_ACTIVITY gives
 * "/partnerModule/partner_join_activity".
 */
package com.belsaren.bean.router

class PartnerPath : BasePath() {
    companion object {
        /**
         * 立即加入
         */
        const val PATH_JOIN_PARTNER_ACTIVITY = PATH_BASE_PARTNER + "partner_join_activity"

        /**
         * 经营盈心
         */
        const val PATH_OPERATING_PROFIT_ACTIVITY = PATH_BASE_PARTNER + "operating_profit_activity"

        /**
         * 天天送:
         */
        const val PATH_REWARD_SHOPPINGMALL_ACTIVITY = PATH_BASE_PARTNER + "reward_shoppingmall_activity"
    }
}
