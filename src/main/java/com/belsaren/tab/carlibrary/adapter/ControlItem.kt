/*
 * Defines the car control buttons and builds the list a screen shows. Two fixed arrays hold the
 * main and remote button sets. getControlItems filters one of them by a type-to-Boolean map. For
 * the remote set it then orders the result by a digit string kept in DataManager, and it first
 * rewrites that string when the string no longer names exactly the filtered items.
 */
package com.belsaren.tab.carlibrary.adapter

import com.blankj.utilcode.util.ArrayUtils
import com.galrato.basemodule.data.DataManager
import com.belsaren.tab.carlibrary.R

/**
 * getControlItems uses index in two ways: it is the single character stored in the shortcut
 * string, and it is parsed back one digit at a time, so it must stay within 0–9. type is the key
 * looked up in the filter map.
 */
class ControlItem(
    // 从0开始
    var index: Int,
    // 显示文案
    var titleId: Int,
    // 图标资源
    var iconRes: Int,
    // 指令
    var type: Int,
    var isSelected: Boolean = false
) {

    companion object {
        /**
         * getControlItems reads only the first four entries of this array.
         */
        val mainControlData = arrayOf(
            ControlItem(
                0,
                R.string.main_control_unlock,
                R.mipmap.icon_door_open,
                0
            ),
            ControlItem(
                1,
                R.string.main_control_lock,
                R.mipmap.icon_door_close_light,
                1
            ),
            ControlItem(
                2,
                R.string.main_control_whistle,
                R.mipmap.icon_control_whistle,
                2
            ),
            ControlItem(
                3,
                R.string.main_control_trunk,
                R.mipmap.icon_enddoor_open,
                3
            ),
            ControlItem(
                4,
                R.string.main_control_ventilation,
                R.mipmap.icon_window_open_light,
                4
            ),
            ControlItem(
                5,
                R.string.main_control_window,
                R.mipmap.icon_window_close_light,
                5
            ),
            ControlItem(
                6,
                R.string.main_control_light,
                R.mipmap.icon_light_open,
                6
            ),
            ControlItem(
                7,
                R.string.main_control_light_off,
                R.mipmap.icon_light_open,
                7
            )
        )
        /**
         * Each index equals the entry's array position, and type equals index except for car start
         * (index 8, type 17), so a filter map must use key 17 to show it.
         */
        val remoteControlData = arrayOf(
            ControlItem(
                0,
                R.string.main_control_unlock,
                R.mipmap.icon_door_open,
                0
            ),
            ControlItem(
                1,
                R.string.main_control_lock,
                R.mipmap.icon_door_close_light,
                1
            ),
            ControlItem(
                2,
                R.string.main_control_whistle,
                R.mipmap.icon_control_whistle,
                2
            ),
            ControlItem(
                3,
                R.string.main_control_trunk,
                R.mipmap.icon_enddoor_open,
                3
            ),
            ControlItem(
                4,
                R.string.main_control_ventilation,
                R.mipmap.icon_window_open_light,
                4
            ),
            ControlItem(
                5,
                R.string.main_control_window,
                R.mipmap.icon_window_close_light,
                5
            ),
            ControlItem(
                6,
                R.string.main_control_light,
                R.mipmap.icon_light_open,
                6
            ),
            ControlItem(
                7,
                R.string.main_control_light_off,
                R.mipmap.icon_light_close_light,
                7
            ),
            ControlItem(
                8,
                R.string.main_control_car_start,
                R.mipmap.icon_car_start,
                17
            )
        )

        /**
         * 获取控车列表配置项
         *
         * @param noSendList 指令类型映射，只保留其中值为 true 的指令
         * @param position 0: 控车; 其他：遥控器
         */
        @JvmStatic
        fun getControlItems(
            noSendList: Map<Int, Boolean>?,
            dataManager: DataManager,
            position: Int
        ): List<ControlItem> {
            // In this branch the stored shortcut order is neither read nor written, so items keep
            // array order.
            return if (position == 0) {
                val firstFourControls = ArrayUtils.asList(*mainControlData).subList(0, 4)

                val oldData = mutableListOf<ControlItem>()
                firstFourControls.forEach { controlItem ->
                    val nospend = if (noSendList != null && noSendList.containsKey(controlItem.type)) {
                        noSendList[controlItem.type] ?: false
                    } else {
                        false
                    }
                    if (nospend) {
                        oldData.add(controlItem)
                    }
                }

                mutableListOf<ControlItem>().also {
                    it.addAll(oldData)
                }
            } else {
                // This list is only read; the filtered items are copied into newData.
                val oldData = ArrayUtils.asList(*remoteControlData)
                val newData = mutableListOf<ControlItem>()
                oldData.forEach { controlItem ->
                    val nospend = if (noSendList != null && noSendList.containsKey(controlItem.type)) {
                        noSendList[controlItem.type] ?: false
                    } else {
                        false
                    }
                    if (nospend) {
                        newData.add(controlItem)
                    }
                }

                // The string holds one digit per visible item, in the user's display order.
                var descString = dataManager.getShortcutIndexes()
                val indexList = mutableListOf<Int>()
                val descList = mutableListOf<Int>()
                // indexList comes out ascending because newData keeps the ascending array order.
                newData.forEach { controlItem ->
                    indexList.add(controlItem.index)
                }
                for (index in descString.indices) {
                    descList.add(Character.getNumericValue(descString[index]))
                }
                // Sorting makes the comparison ignore order: "810" and "018" both match [0, 1, 8],
                // but a missing, extra or repeated digit makes the lists differ.
                descList.sort()
                if (indexList != descList) {
                    // 目前的顺序跟排序的顺序不一致，以当前的排序为准
                    val stringBuilder = StringBuilder()
                    newData.forEach { controlItem ->
                        stringBuilder.append(controlItem.index)
                    }
                    // Example: the map shows types 0, 1 and 17 and the stored string is "81". Then
                    // [1, 8] differs from [0, 1, 8], so "018" is saved and used.
                    dataManager.setShortcutIndexes(stringBuilder.toString())
                    descString = stringBuilder.toString()
                }

                val oldDataMap = mutableListOf<ControlItem>()
                // After the check above, the digits are exactly the filtered indexes, so the
                // result follows the stored order, e.g. "810" gives car start, lock, unlock.
                for (index in descString.indices) {
                    val descIndex = descString[index].toString().toInt()
                    val newControl = newData.firstOrNull {
                        it.index == descIndex
                    }
                    newControl?.let {
                        oldDataMap.add(newControl)
                    }
                }
                oldDataMap
            }
        }
    }

    /**
     * Only titleId, index and type are printed; iconRes and isSelected are left out.
     */
    override fun toString(): String {
        return "ControlItem{" +
                "titleId=" + titleId +
                ", index=" + index +
                ", type=" + type +
                '}'
    }
}
