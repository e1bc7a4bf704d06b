/*
 * Holds one order-tab entry and carries it across a Parcel. writeToParcel writes the fields in
 * declaration order, and each nullable Int gets a 0/1 presence flag before its value. The creator
 * reads them back in that same sequence.
 */
package com.belsaren.tab.carlibrary.beans

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.BinaryClassAnnotation

@BinaryClassAnnotation
data class OrderTabTitleBean(
    var nameTitle: String? = null,
    var isSelectTab: Boolean = false,
    var nameCode: String? = null,
    var selectIndex: Int? = null,
    var selectCarTypeId: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.nameTitle)
        dest.writeInt(if (this.isSelectTab) 1 else 0)
        dest.writeString(this.nameCode)
        val tempSelectIndex = this.selectIndex
        // Example: selectIndex = 3 writes 1 then 3; null writes only 0, so the reader must check
        // the flag before reading a value.
        if (tempSelectIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tempSelectIndex)
        }

        val tempselectCarTypeId = this.selectCarTypeId
        if (tempselectCarTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tempselectCarTypeId)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTabTitleBean> = OrderTabTitleBeanCreator()
    }

    class OrderTabTitleBeanCreator : Parcelable.Creator<OrderTabTitleBean> {
        override fun createFromParcel(parcel: Parcel): OrderTabTitleBean {
            // Kotlin evaluates arguments left to right, so these reads run in write order. Each
            // flag read decides whether the next int is taken as the value.
            return OrderTabTitleBean(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives a null-filled array of the requested size, as the Parcelable contract requires.
         */
        override fun newArray(size: Int): Array<OrderTabTitleBean?> {
            return arrayOfNulls(size)
        }
    }
}
