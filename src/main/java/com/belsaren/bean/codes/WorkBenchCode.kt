/*
 * Holds string codes for the workbench. The first four are short uppercase values, while the last
 * two are their constants' names in lower case.
 */
package com.belsaren.bean.codes

class WorkBenchCode {

    companion object {

        // 线索管理
        const val WORK_BENCH_THREAD_MANAGEMENT_CODE = "LEAD"
        // 商机管理
        const val WORK_BENCH_BUSINESS_OPP_MANAGEMENT_CODE = "OPPTY"
        // 线索申报
        const val WORK_BENCH_CLUE_STATEMENT_CODE = "LEADREPORT"
        // 权益核销
        const val WORK_BENCH_COUPON_CANCELLATION = "COUPONVERIFICATE"

        /**
         * Unlike the uppercase codes above, this key and the next spell out the constant name in
         * lower case.
         */
        const val WORK_BENCH_THREAD_CODE = "work_bench_thread_code"
        const val WORK_BENCH_BUSINESS_OPPORTUNITY_CODE = "work_bench_business_opportunity_code"


    }
}
