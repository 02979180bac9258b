/*
 * Keeps only the accounts whose first contract has the SMETS2 smart meter code and wraps them in a
 * Single; an account with an empty contract list makes first() throw.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal
import io.reactivex.Single
import javax.inject.Inject

class FilterSmets2Accounts @Inject constructor() {

    fun filter(accounts: List<AccountStatusUiModel>): Single<List<AccountStatusUiModel>> {
        return Single.just(accounts.filter { it.contracts.first().smartMeterCode == SmartMeterTypeLocal.SMETS2.code })
    }
}
