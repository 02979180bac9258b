/*
 * Parcelable contract record holding an account, a contract id, its meter read details, a rate
 * index and an opening read division. writeToParcel writes the fields in declaration order, with
 * the detail list prefixed by its size. createFromParcel must read them back in exactly that
 * order, or every later field is misread.
 */
package com.fenbelix.edf.view.dashboard.readings.model

import android.os.Parcel
import android.os.Parcelable

data class Contract(val account: String = "",
                    val contract: String = "",
                    val meterReadsDetails: List<MeterReadsDetailUiModel> = emptyList(),
                    val currentRateIndex: Int = 0,
                    val openingReadDivision: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(contract)
        // The count tells createFromParcel how many MeterReadsDetailUiModel entries to read,
        // because each one is written inline with no length of its own.
        parcel.writeInt(meterReadsDetails.size)
        meterReadsDetails.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(currentRateIndex)
        parcel.writeString(openingReadDivision)
    }

    companion object CREATOR : Parcelable.Creator<Contract> {

        override fun createFromParcel(parcel: Parcel): Contract {

            // The !! throws if the parcel holds a null string here.
            val account = parcel.readString()!!
            val contract = parcel.readString()!!

            val size = parcel.readInt()
            val list = ArrayList<MeterReadsDetailUiModel>(size)
            for (i in 0 until size) {
                list.add(MeterReadsDetailUiModel.CREATOR.createFromParcel(parcel))
            }

            val currentRateIndex = parcel.readInt()
            val openingReadDivision = parcel.readString()!!

            return Contract(account, contract, list, currentRateIndex, openingReadDivision)
        }

        override fun newArray(size: Int): Array<Contract?> {
            return arrayOfNulls(size)
        }
    }
}
