/*
 * Defines storage for adhoc top-up state: the electricity and gas top-up objects, plus previous
 * balances and update times for electricity, gas and a combined value. Each has a matching clear
 * method. The balance and time members are read-write properties, so callers assign them directly
 * instead of calling setters.
 */
package com.fenbelix.edf.data.payg.topup

import com.fenbelix.edf.adhoc.model.TopupElecData
import com.fenbelix.edf.adhoc.model.TopupGasDataWithTimeOfApi

interface TopupRepositoryType {

    fun getElecTopUpData(): TopupElecData?
    fun setElecTopUpData(data: TopupElecData)
    fun getGasTopUpData(): TopupGasDataWithTimeOfApi?
    fun setGasTopUpData(data: TopupGasDataWithTimeOfApi)

    var previousBalanceElec: String?
    var previousBalanceGas: String?
    var previousBalance: String?

    var previousUpdatedTimeElec: String?
    var previousUpdatedTimeGas: String?
    var previousUpdatedTime: String?

    fun clearElecTopUpData()
    fun clearGasTopUpData()

    fun clearPreviousBalanceElec()
    fun clearPreviousBalanceGas()
    fun clearPreviousBalance()

    fun clearPreviousUpdatedTimeElec()
    fun clearPreviousUpdatedTimeGas()
    fun clearPreviousUpdatedTime()

}
