/*
 * Holds the three zipped inputs of the account summary chain: the account selection, one account
 * status record and the JWT user header.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel

data class InitialData(
    val accountSelection: SelectionResult<List<PremiseAccountUIModel>>,
    val accountStatus: AccountsStatusLocalModel,
    val jwtUserHeader: JwtUserHeader
)
