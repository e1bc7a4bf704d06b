/*
 * Holds one integer result code and one string key, read through the companion.
 */
package com.belsaren.bean.codes

class ComCode {

    companion object {

        //选择车系 选择门店
        const val CODE_RESULT_SELECT_ADDRESS = 1002

        //选择教育类型 基本信息
        const val SELECT_EDU_TYPE_CODE = "select_edu_type_code"

    }
}
