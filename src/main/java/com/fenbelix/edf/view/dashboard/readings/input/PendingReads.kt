/*
 * Wraps a list of reading strings so it can be passed in a Parcel and rebuilt by CREATOR.
 */
package com.fenbelix.edf.view.dashboard.readings.input

import android.os.Parcel
import android.os.Parcelable

data class PendingReads(val readings: List<String>) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringList(readings)
	}

	companion object CREATOR : Parcelable.Creator<PendingReads> {

		override fun createFromParcel(parcel: Parcel): PendingReads {
			// The !! throws on a null list, which writeToParcel never writes, since readings is
			// non-null.
			return PendingReads(parcel.createStringArrayList()!!)
		}

		override fun newArray(size: Int): Array<PendingReads?> {
			return arrayOfNulls(size)
		}
	}
}
