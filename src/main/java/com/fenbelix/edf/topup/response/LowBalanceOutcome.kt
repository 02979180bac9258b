/*
 * A two-value result of a low balance alert request that parcels itself as its constant name.
 * createFromParcel rebuilds it with valueOf, so an unknown or missing name fails.
 */
package com.fenbelix.edf.topup.response

import android.os.Parcel
import android.os.Parcelable

enum class LowBalanceOutcome : Parcelable {
    FAILURE,
    SUCCESS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LowBalanceOutcome> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<LowBalanceOutcome>(size)
        }
    }
}
