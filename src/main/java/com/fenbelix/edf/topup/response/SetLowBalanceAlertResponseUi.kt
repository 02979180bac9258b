/*
 * Pairs a low balance alert outcome with its resulting entries and parcels them back to back: the
 * outcome's name first, then the result list. The Parcel constructor reads them in the same order,
 * so the two must stay aligned.
 */
package com.fenbelix.edf.topup.response

import android.os.Parcel
import android.os.Parcelable

data class SetLowBalanceAlertResponseUi(
        val outcome: LowBalanceOutcome,
        val result: ResultSetLbaResponseUi
) : Parcelable {

    //Override parcelable methods
    constructor(source: Parcel) : this(
            LowBalanceOutcome.valueOf(source.readString()!!),
            ResultSetLbaResponseUi.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outcome.name)
        // The list is written inline rather than through writeParcelable, so no class name
        // precedes it and the constructor reads it straight through
        // ResultSetLbaResponseUi.CREATOR.
        result.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SetLowBalanceAlertResponseUi> {
            override fun createFromParcel(source: Parcel): SetLowBalanceAlertResponseUi = SetLowBalanceAlertResponseUi(source)
            override fun newArray(size: Int): Array<SetLowBalanceAlertResponseUi?> = arrayOfNulls(size)
        }
    }


}
