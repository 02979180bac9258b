/*
 * The defaults give an unsuccessful, empty state, and the HashSet keeps alerts unique by equals.
 */
package com.fenbelix.edf.adhoc.model

import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel

data class TurnOffConfirmationDataModel(
        val lowBalanceFromResponse: String = "",
        var adhocLowBalanceAlertList: HashSet<LowBalanceAlertDataModel> = HashSet(),
        val isSuccess: Boolean = false
)
