package com.fenbelix.edf.view.dashboard.readings.model

import com.fenbelix.edf.data.remote.model.response.premise.PremiseContract
import com.fenbelix.edf.domain.premise.model.contract.PayTypeLocal

/**
 * [PremiseAccountUIModel] class is a UI model for each account from the whole Premise list.
 *
 * @property customerID a customer ID
 * @property accountId an account ID
 * @property isUnsupportedAccount whether the account is unsupported
 * @property isContractEnded whether the account's contract has ended
 */
data class PremiseAccountUIModel(
    val accountId: String,
    val payType: PayTypeLocal,
    val fuelType: String,
    val customerID: String,
    var isUnsupportedAccount: Boolean = false,
    var isContractEnded: Boolean = false,
    var contracts: List<PremiseContract> = emptyList()
)
