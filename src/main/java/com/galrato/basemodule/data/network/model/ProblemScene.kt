/*
 * Selectable problem scene. Because isSelect is a constructor property, it counts in equals and
 * hashCode.
 */
package com.galrato.basemodule.data.network.model

data class ProblemScene(var name:String, var series:String?, var priority:Int, var createTime:String?,
                        var updateTime:String?,var isSelect:Boolean = false)
