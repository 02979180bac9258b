/*
 * Holds one account's low balance alert settings and copies them to and from a Parcel in this
 * order: account, threshold, auto top-up flag, alert flag, fuel type name, status name. Only
 * hasAutoTopUpSet may be null; writeString and readString carry that null through, while every
 * other string read is forced non-null with !!.
 */
package com.fenbelix.edf.topup.response

import android.os.Parcel
import android.os.Parcelable
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.topup.status2.AutoTopUpStatus

data class LbaResponseUi(
        val account: String,

        val lowBalanceThreshold: String,

        val hasAutoTopUpSet: String?,

        val hasLowBalanceAlert: String,

        val fuelType: FuelType,

        val state: AutoTopUpStatus
) : Parcelable {

    //Override parcelable methods
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            FuelType.valueOf(source.readString()!!),
            AutoTopUpStatus.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(account)
        writeString(lowBalanceThreshold)
        // Here the auto top-up flag comes before the alert flag, the reverse of
        // AutoTopUpResponseUi, to match this class's property order.
        writeString(hasAutoTopUpSet)
        writeString(hasLowBalanceAlert)
        writeString(fuelType.name)
        writeString(state.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LbaResponseUi> = object : Parcelable.Creator<LbaResponseUi> {
            override fun createFromParcel(source: Parcel): LbaResponseUi = LbaResponseUi(source)
            override fun newArray(size: Int): Array<LbaResponseUi?> = arrayOfNulls(size)
        }
    }
}
