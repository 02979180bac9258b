/*
 * Parcelable holder for the electricity and gas balances, emergency-credit balances and response
 * times shown by an adapter view. The `val` fields are fixed at construction, while the timeout
 * flag and the previous balance and update-time fields can be changed afterwards.
 */
package com.fenbelix.edf.adhoc.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdapterViewValues(
    val elecBalance: String? = null,
    val gasBalance: String? = null,
    val elecEmergencyCreditBalance: String? = null,
    val gasEmergencyCreditBalance: String? = null,
    val elecWfResponseTime: String? = null,
    val gasWfResponseTime: String? = null,
    var errorTimeOut: Boolean = false,
    var previousElecBalance: String? = null,
    var previousGasBalance: String? = null,
    var previousUpdateTimeGas: String? = null,
    var previousUpdateTimeElec: String? = null
) : Parcelable
