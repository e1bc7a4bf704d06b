/*
 * Holds string keys for tabs on the thread detail and business detail screens. Each screen has a
 * follow-up key and an information key. Every value is its constant's name in lower case, so the
 * four keys stay distinct.
 */
package com.belsaren.bean.codes

class TabCode {

    companion object {

        /**
         * 跟进页面
         */
        const val TAB_WORK_THREAD_DETAIL_ONE_FRAGMENT_CODE = "tab_work_thread_detail_one_fragment_code"

        /**
         * 信息页面
         */
        const val TAB_WORK_THREAD_DETAIL_INFORMATION_FRAGMENT_CODE = "tab_work_thread_detail_information_fragment_code"

        /**
         * 跟进页面
         */
        const val TAB_WORK_BUSINESS_DETAIL_ONE_FRAGMENT_CODE = "tab_work_business_detail_one_fragment_code"

        /**
         * 信息页面
         */
        const val TAB_WORK_BUSINESS_DETAIL_INFORMATION_FRAGMENT_CODE = "tab_work_business_detail_information_fragment_code"

    }
}
