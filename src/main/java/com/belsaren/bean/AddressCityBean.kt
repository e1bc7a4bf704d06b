/*
 * One city entry with label, value, codes, ids and its parent province's id and name.
 */
package com.belsaren.bean

class AddressCityBean {

    var label: String? = null
    var cityCode: String? = null
    var cityName: String? = null
    var cityId: Int? = null
    var value: Int? = null
    var provinceId: Int? = null
    var provinceName: String? = null
}
