/*
 * Carries an account's low-balance alert and auto top-up settings between Android components as a
 * Parcelable.
 */
package com.fenbelix.edf.data.payg

import android.os.Parcelable
import com.fenbelix.edf.fuel.FuelType
import kotlinx.android.parcel.Parcelize

/**
 * The alert flags stay strings; only isAlreadyActive is Boolean and defaults to false.
 */
@Parcelize
data class LowBalanceAlertDataModel(
    val account: String,
    var lowBalanceAlertAmount: String,
    var hasLowBalanceAlert: String,
    var hasAutoTopUpSet: String,
    val fuelType: FuelType,
    var isAlreadyActive: Boolean = false
) : Parcelable
