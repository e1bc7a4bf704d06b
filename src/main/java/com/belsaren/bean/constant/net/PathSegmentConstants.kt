/*
 * Holds URL path segments, some carrying query strings. Most are plain paths; those ending in id=
 * or orderSn= expect the value concatenated straight after them, and those containing %s are
 * templates filled by String.format in order. For example AUTHORITY_CAR_STORE_DETAIL_PATH
 * formatted with 12 and abc gives /storeList?id=12&info=abc.
 */
package com.belsaren.bean.constant.net

/**
 * description ：拦截器里面，有的时候根据url的具体值，这边拦截到token不正确，做相关当登录不成功
 */
class PathSegmentConstants {

    companion object{

        /** 撤销账户 授权地址*/
        const val AUTHORITY_CANCLE_ACCOUNT_PATH                 = "/userLogOff"

        /** 撤销账户 说明地址*/
        const val AUTHORITY_CANCLE_ACCOUNT_DES_PATH             = "/userLogOffPart"

        /** 移动的详情页  + 后面具体的id*/
        const val AUTHORITY_MOVABLE_DETAILS_VIEW                = "/activeDetail?id="

        /** 意见反馈 */
        const val AUTHORITY_MINE_PATH_SUGGESTIONS               = "/feedhome"
        /** 我的意见和反馈 */
        const val AUTHORITY_MINE_PATH_MYSUGGESTIONLIST          = "/feedlist"

        /** 我的订单*/
        const val AUTHORITY_MINE_ORDER                          = "/mineOrder"

        /** 购物城主列表*/
        const val AUTHORITY_MALL_ORDERLIST_PATH                 = "/mallOrderList"

        /** 车型详情配置页选择文件*/
        const val AUTHORITY_CAR_ORDER_CONFIGURE                 ="/confirmOrder?customizeProjectIds=%s&shopCarStyleInfoId=%s"

        /** 用户协议 */
        const val AUTHORITY_USER_AGREEMENT                      = "/userAgreement"
        /** 用户隐私条款*/
        const val AUTHORITY_USER_POLICY                         = "/userPolicy"

        /**mine分销地址*/
        const val  AUTHORITY_PARTNER_PATH_REWARDMALL_GOODDETAIL = "/MallDetail?id="                          //商品详情地址
        const val  AUTHORITY_PARTNER_PATH_SHARE_LIST            = "/partnerShareList"                            //资金流水列表
        const val  AUTHORITY_PARTNER_PATH_POINT_LIST            = "/partnerPointsList"                           //积分流水信息列表
        const val  AUTHORITY_PARTNER_PATH_RECOMMEND_LIST        = "/partnerRecommendList"                        //活动推荐明细
        /**
         * This path ends with id=, so the activity id is appended as raw text; an id containing &
         * or spaces needs URL encoding first.
         */
        const val  AUTHORITY_PARTNER_PATH_OPREATINGPROFIT_ACTIVEDETAIL = "/partnerDetail?id="                   //活动详情
        const val  AUTHORITY_PARTNER_PATH_INSTRUCE              = "/partnerInstruce"                             //分销说明

        /**
         * This is the only path here with two segments; code that compares just the last segment
         * would see home, not report/home.
         */
        const val AUTHORITY_WORKBENCH_CUE_CENTER_STATEMENT_PATH =  "/report/home"                               //车险信息管理查看


        //车辆门店
        const val AUTHORITY_CAR_STORE_ALL_PATH                  =   "/storeList?id="
        /**
         * Two %s slots are filled in order, id first and then info; passing fewer arguments to
         * String.format throws.
         */
        const val AUTHORITY_CAR_STORE_DETAIL_PATH               =   "/storeList?id=%s&info=%s"

        /**
         * Topic, post and vote pages share the id= suffix, so callers append the id the same way.
         */
        const val AUTHORITY_TOPIC_DETAIL_PATH                   =   "/topicDetail?id="          //话题详情
        const val AUTHORITY_POST_DETAIL_PATH                    =   "/postDetail?id="           //帖子详情

        const val AUTHORITY_VOTE_DETAIL_PATH                    =   "/topicVote?id="

        const val AUTHORITY_USER_COMMUNITY_PATH                 =   "/userCommunity"            //了解社区文案页

        /**
         * Here the query key is orderSn rather than id, so an order number is appended.
         */
        const val AUTHORITY_ORDER_DETAIL                        =   "/orderDetail?orderSn="     //订单详情

        const val AUTHORITY_UNDERSTAND_CAR_YI                    =   "/carDetail1"               //了解YI车page





       const val AUTHORITY_SHARE_APP                            =   "/downApp"                  //分享app的地址


    }
}
