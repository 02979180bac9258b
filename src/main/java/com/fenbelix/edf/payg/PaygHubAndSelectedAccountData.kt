/*
 * Pairs a list of selected account statuses with a list of PAYG hub data entries as one immutable
 * value.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.adhoc.model.PaygHubDataModel

data class PaygHubAndSelectedAccountData(
    val selectedAccountsList: List<AccountStatusUiModel>,
    val paygHubData: ArrayList<PaygHubDataModel>
)
