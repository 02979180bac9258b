package com.fenbelix.edf.data.payg

import com.fenbelix.edf.topup.response.SetLowBalanceAlertResponseUi
import java.util.HashSet

/**
 * The low-balance alerts that were sent together with the service's answer, carried to the
 * confirmation screen.
 */
data class LbaRequestAndResponseData(
    val lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>,
    val setLowBalanceAlertResponseUi: SetLowBalanceAlertResponseUi
)
