/*
 * Sealed set of low balance alert destinations, each carrying its own payload, so a when over them
 * can be exhaustive.
 */
package com.fenbelix.edf.lowbalance.destination

import com.fenbelix.edf.data.payg.LbaRequestAndResponseData
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import java.util.HashSet

sealed class LowBalanceAlertDestination {

    /**
     * The set holds each model only once, as judged by its equals and hashCode.
     */
    data class AddOtherFuelLowBalanceAlertDestination(val lowBalanceAlertDataModelList: HashSet<LowBalanceAlertDataModel>) : LowBalanceAlertDestination()

    data class ConfirmLowBalanceAlertDestination(val lbaRequestAndResponseData: LbaRequestAndResponseData) : LowBalanceAlertDestination()
}
