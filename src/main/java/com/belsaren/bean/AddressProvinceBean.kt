/*
 * One province entry with label, value, code, id, name and its nested city list.
 */
package com.belsaren.bean

class AddressProvinceBean {

    var label: String? = null
    var value: Int? = null
    var provinceCode: String? = null
    var provinceId: Int? = null
    var provinceName: String? = null
    var citys: List<AddressCityBean>? = null
}
