/*
 * Mutable hub state for one FuelType: current, credit and previous balances, previous update
 * times, payment-done flags, utrns and amounts, each kept separately for gas and electricity.
 */
package com.fenbelix.edf.adhoc.model

import com.fenbelix.edf.fuel.FuelType

/**
 * Callers must always pass fuelType, isLoading and updatedAt because they have no defaults, and
 * fuelType alone is a val; errorTimeout is the only nullable Boolean.
 */
data class PaygHubDataModel(
    val fuelType: FuelType,
    var gasBalance: String? = null,
    var elecBalance: String? = null,
    var creditBalanceGas: String? = null,
    var creditBalanceElec: String? = null,
    var isLoading: Boolean,
    var updatedAt: String?,
    var errorTimeout: Boolean? = false,
    var isGasPaymentDone: Boolean = false,
    var isElecPaymentDone: Boolean = false,
    var gasUtrn: String? = null,
    var elecUtrn: String? = null,
    var gasAmount: String? = null,
    var elecAmount: String? = null,
    var timePriority: String? = null,
    var previousElecBalance: String?=null,
    var previousGasBalance: String?=null,
    var previousUpdateTimeGas:String?=null,
    var previousUpdateTimeElec:String?=null
)
