/*
 * Carries one top-up row for display and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel flattens all six fields to strings, with enums stored by name, and
 * CREATOR rebuilds the object by reading them back in the same order.
 */
package com.fenbelix.edf.adhoc.model

import android.os.Parcel
import android.os.Parcelable
import com.fenbelix.edf.fuel.FuelType

data class TopUpUi(val date: String, val fuelType: FuelType,
        val amount: String, val topUpChanel: String, val utrn: String,
        val transactionStatus: PaymentStatus) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, or values would land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(fuelType.name)
        parcel.writeString(amount)
        parcel.writeString(topUpChanel)
        parcel.writeString(utrn)
        parcel.writeString(transactionStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<TopUpUi> {
        override fun createFromParcel(parcel: Parcel): TopUpUi {
            // valueOf throws IllegalArgumentException if the stored name is not a constant of its
            // enum.
            return TopUpUi(parcel.readString(), FuelType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(),
                    parcel.readString(), PaymentStatus.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<TopUpUi?> {
            return arrayOfNulls(size)
        }
    }
}
