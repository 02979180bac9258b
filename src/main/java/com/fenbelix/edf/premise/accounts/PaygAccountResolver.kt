/*
 * Finds the id of a supported pay-as-you-go account on a given fuel within a premise, by
 * flattening its nested account lists and folding over them.
 */
package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import javax.inject.Inject

class PaygAccountResolver @Inject constructor() {

    fun findPaygAccountId(it: PremiseUIModel, fuelType: String): String? =
        it.accounts
            .asSequence()
            .flatten()
            .fold(null) { accountId: String?, account: PremiseAccountUIModel ->
                if (account.payType.id == PaymentTypeIdLocal.PAY_AS_YOU_GO) {
                    // Each match replaces the accumulator and every other account keeps it, so the
                    // last match in flattened order wins. The result is null if nothing matches.
                    if (!account.isUnsupportedAccount && account.fuelType == fuelType) return@fold account.accountId
                }
                accountId
            }

}
