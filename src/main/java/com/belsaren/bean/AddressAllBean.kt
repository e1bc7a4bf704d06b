/*
 * Holds the address response: result flags, server time and millis, trace id and provinces.
 */
package com.belsaren.bean

class AddressAllBean {

    var result: Boolean? = null
    var systemDate: String? = null
    var systemTimeMillis: Long? = null
    var notSuccess: Boolean? = null
    var traceId: String? = null
    var data: List<AddressProvinceBean>? = null


}
