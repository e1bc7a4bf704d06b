/*
 * Immutable theme entry whose id, name, series and url are all required.
 */
package com.galrato.basemodule.data.network.model

data class ThemeBean (val id:Int,val name:String,val series:String,val url:String)
