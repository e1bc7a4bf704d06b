/*
 * Holds string keys, one for each selection field in follow-up forms, with separate business and
 * thread keys for behaviour, source and record state. Most values are their constant's name in
 * lower case, but two differ: the next follow-up time key keeps a capital U in followUp, and the
 * defeat refusal key spells out the_reason_for_refusal. Copy a key from its constant rather than
 * rebuilding it from the name.
 */
package com.belsaren.bean.codes

class WorkSelectCode {

    companion object {

        //跟进中信息 意向车系 - 等选择页面
        const val WORK_CAR_INTENTION_SERIES_CODE = "work_car_intention_series_code"

        //跟进人
        const val WORK_FOLLOW_UP_PEOPLE_CODE = "work_follow_up_people_code"

        //跟进中信息 行为
        const val WORK_BUSINESS_BEHAVIOUR_CODE = "work_business_behaviour_code"

        //跟进中信息 行为
        const val WORK_THREAD_BEHAVIOUR_CODE = "work_thread_behaviour_code"

        //跟进中信息 预计下次跟进时间
        const val WORK_PREDICT_NEXT_FOLLOWUP_TIME_CODE = "work_predict_next_followUp_time_code"

        //跟进中信息 预计试驾时间
        const val WORK_PREDICT_TEST_DRIVE_TIME_CODE = "work_predict_test_drive_time_code"

        //跟进中信息 预计购车时间
        const val WORK_PREDICT_BUY_TIME_CODE = "work_predict_buy_time_code"

        //跟进中信息 实际用车人
        const val WORK_ACTUAL_USER_CODE = "work_actual_user_code"

        //跟进中信息 来源
        const val WORK_BUSINESS_SOURCE_CODE = "work_business_source_code"

        //跟进中信息 来源
        const val WORK_THREAD_SOURCE_CODE = "work_thread_source_code"

        //跟进记录  下次跟进
        const val WORK_NEXT_FOLLOW_UP_CODE = "work_next_follow_up_code"

        //跟进记录 下次跟进-下次跟进内容
        const val WORK_NEXT_FOLLOW_UP_CONTENTS_CODE = "work_next_follow_up_contents_code"

        //跟进记录 下次跟进-战败时 拒绝原因
        const val WORK_NEXT_FOLLOW_UP_DEFEAT_REFUSAL = "work_next_follow_up_the_reason_for_refusal"

        /**
         * Key for the offline car purchase time choice, separate from the predicted buy time key
         * above.
         */
        const val WORK_OFFLINE_CAR_PURCHASE_TIME_CODE = "work_offline_car_purchase_time_code"

        /**
         * Key for the user's birthday choice.
         */
        const val WORK_USER_BIRTHDAY_TIME_CODE = "work_user_birthday_time_code"

        //跟进记录状态
        const val WORK_FOLLOW_UP_RECORDS_STATE_CODE = "work_follow_up_records_state_code"

        //线索跟进记录状态
        const val WORK_THREAD_FOLLOW_UP_RECORDS_STATE_CODE = "work_thread_follow_up_records_state_code"

    }
}
