/*
 * Holds a single integer code, 1, for loading recommended discovery-page content.
 */
package com.belsaren.bean.codes

class CommunityCode {

    companion object {

        //发现页推荐内容加载CODE码
        const val COMMUNITY_FIND_RECOMMEND_CODE = 1

    }
}
