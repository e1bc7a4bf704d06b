/*
 * Holds a vehicle series and its image entries, each a place and a URL, and renders them as JSON
 * text through toString. The image list goes in as its own string form, not as a nested JSON
 * array.
 */
package com.galrato.basemodule.data.network.model

import org.json.JSONObject

class VehicleImgBean {
    var series: String? = null
    var imgList: List<Img>? = null
    override fun toString(): String {
        return JSONObject().apply {
            put("series", series)
            // When imgList is null the key is left out; when series is null, JSONObject.put drops
            // that key.
            imgList?.let {
                put("imgList", imgList.toString())
            }
        }.toString()
    }

    class Img {
        var imgPlace: String? = null
        var imgUrl: String? = null
        private fun getJson(): JSONObject {
            return JSONObject().apply {
                put("imgPlace", imgPlace)
                put("imgUrl", imgUrl)
            }
        }

        override fun toString(): String {
            return getJson().toString()
        }
    }
}
