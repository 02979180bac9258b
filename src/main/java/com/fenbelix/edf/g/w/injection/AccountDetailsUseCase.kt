/*
 * Turns a premise account UI model into a direct-debit split result by asking the premise
 * repository for meter info.
 */
package com.fenbelix.edf.g.w.injection

import javax.inject.Inject
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitUi
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Single

class AccountDetailsUseCase @Inject constructor(private val premiseRepository: PremiseRepository){

    fun getAccountDetails(premiseAccountUiModel: PremiseAccountUIModel): Single<DirectDebitSplitUi> {
        // Only the account id and customer id reach the repository; other fields are ignored.
        return premiseRepository.getMeterInfo(premiseAccountUiModel.accountId, premiseAccountUiModel.customerID)
}

}
