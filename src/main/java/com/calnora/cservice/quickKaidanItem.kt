/*
 * Parcelable item of goods name, count, integer price and project name, written to and read from a
 * Parcel in one fixed field order.
 */
package com.calnora.cservice

import android.os.Parcel
import android.os.Parcelable

data class quickKaidanItem(var goodsName:String,var count:Int,var price:Int,var projectName:String) :Parcelable{
    /**
     * Reads the fields in the exact order writeToParcel writes them; a null string throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsName)
        parcel.writeInt(count)
        parcel.writeInt(price)
        parcel.writeString(projectName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild single instances and typed arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<quickKaidanItem> {
        override fun createFromParcel(parcel: Parcel): quickKaidanItem {
            return quickKaidanItem(parcel)
        }

        override fun newArray(size: Int): Array<quickKaidanItem?> {
            return arrayOfNulls(size)
        }
    }

}
