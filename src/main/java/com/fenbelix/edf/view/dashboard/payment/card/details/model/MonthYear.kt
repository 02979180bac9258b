/*
 * Holds a card expiry month and year as plain ints, parcelled by hand.
 */
package com.fenbelix.edf.view.dashboard.payment.card.details.model

import android.os.Parcel
import android.os.Parcelable

class MonthYear(val month: Int, val year: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(month)
        parcel.writeInt(year)
    }

    /**
     * Arguments are evaluated left to right, so month is read before year, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MonthYear> {
        override fun createFromParcel(parcel: Parcel): MonthYear = MonthYear(parcel)

        override fun newArray(size: Int): Array<MonthYear?> = arrayOfNulls(size)
    }
}
