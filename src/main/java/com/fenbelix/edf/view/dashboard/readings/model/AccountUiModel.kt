/*
 * Account data for display; all fields have defaults, so AccountUiModel() needs no arguments.
 */
package com.fenbelix.edf.view.dashboard.readings.model

data class AccountUiModel(
    val outcome: String = "",
    val account: String = "",
    val contracts: List<Contract>? = emptyList(),
    val isAdvanceMeter: String = "",
    val openingMeterReads: List<OpeningMeterReadUiModel>? = emptyList())
