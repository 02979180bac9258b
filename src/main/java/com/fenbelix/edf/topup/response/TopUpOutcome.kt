/*
 * A two-value result of an auto top-up request that parcels itself as its constant name.
 * createFromParcel rebuilds it with valueOf, which throws when the stored name matches no
 * constant.
 */
package com.fenbelix.edf.topup.response

import android.os.Parcel
import android.os.Parcelable

enum class TopUpOutcome : Parcelable {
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
        val CREATOR = object : Parcelable.Creator<TopUpOutcome> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TopUpOutcome>(size)
        }
    }
}
