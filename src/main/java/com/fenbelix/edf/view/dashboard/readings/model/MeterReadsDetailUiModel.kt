/*
 * Holds one meter register's read details as an immutable value that Android can pass between
 * components through a Parcel. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so both must be changed together. The
 * framework rebuilds single instances and arrays through CREATOR.
 */
package com.fenbelix.edf.view.dashboard.readings.model

import android.os.Parcel
import android.os.Parcelable

data class MeterReadsDetailUiModel(
        val division: String,
        val device: String?,
        val previousMeterReadValue: String?,
        val previousMeterReadDate: String?,
        val meterReadCategory: String?,
        val registerType: String?,
        val register: String?,
        val registerID: String?,
        val contractStartDate: String?,
        val contractEndDate: String?,
        val materialNumber: String?,
        val equipmentNumber: String?,
        val mfgSerialNumber: String?,
        val isAMCG: Boolean = false,
        val amcg: String?,
        val plausible: String?,
        val eipRead: String,
        val eipDate: String,
        val eipTime: String,
        val meterReadSeason: String?,
        val materialDialSize: Int,
        val isAutoSubmit: String? = null
) : Parcelable {

    /**
     * Reads the fields by position, mirroring writeToParcel, so a field added or moved on only one
     * side shifts every later value. division, eipRead, eipDate and eipTime use !!, so a null
     * there throws NullPointerException. isAMCG becomes true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()) {
    }

    /**
     * Nullable strings are written as they are, because writeString accepts null and readString
     * returns it.
     */
    override  fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(division)
        parcel.writeString(device)
        parcel.writeString(previousMeterReadValue)
        parcel.writeString(previousMeterReadDate)
        parcel.writeString(meterReadCategory)
        parcel.writeString(registerType)
        parcel.writeString(register)
        parcel.writeString(registerID)
        parcel.writeString(contractStartDate)
        parcel.writeString(contractEndDate)
        parcel.writeString(materialNumber)
        parcel.writeString(equipmentNumber)
        parcel.writeString(mfgSerialNumber)
        // Parcel has no direct Boolean write used here, so the flag goes out as 1 or 0.
        parcel.writeInt(if (isAMCG) 1 else 0)
        parcel.writeString(amcg)
        parcel.writeString(plausible)
        parcel.writeString(eipRead)
        parcel.writeString(eipDate)
        parcel.writeString(eipTime)
        parcel.writeString(meterReadSeason)
        parcel.writeInt(materialDialSize)
        parcel.writeString(isAutoSubmit)
    }

    /**
     * A result of 0 means no file descriptors or other special contents are flagged.
     */
    override  fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeterReadsDetailUiModel> {
        override  fun createFromParcel(parcel: Parcel): MeterReadsDetailUiModel {
            return MeterReadsDetailUiModel(parcel)
        }

        /**
         * Returns size empty slots for the framework to fill.
         */
        override  fun newArray(size: Int): Array<MeterReadsDetailUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
