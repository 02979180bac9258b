/*
 * Answers whether there is a pay-as-you-go account that the SMETS2 filter keeps, by chaining
 * lookups that fall back to false at the first failed check. Premises are fetched first, and only
 * if any premise account is pay-as-you-go is the selected account read. Only when that is an
 * actual selection are account statuses loaded, and the first status's pay type then decides
 * whether the SMETS2 filter runs. Each step is a flatMap, so each later source is subscribed only
 * after the earlier one emits.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.premise.payment.PremisePayTypeChecker
import io.reactivex.Single
import javax.inject.Inject

class PaygAccountChecker @Inject constructor(
        private val getPremisesUseCase: PremiseResultSource,
        private val getAccountStatusUseCase: AccountStatusRepository,
        private val payTypeValidator: PremisePayTypeChecker,
        private val selectedAccountProvider: SelectedAccountProvider,
        private val filterSmets2AccountsUseCase: FilterSmets2Accounts
) {

    fun hasPaygAccounts(): Single<Boolean> =
        getPremisesUseCase.fetchPremiseResults()
            .flatMap { premises ->
                if (payTypeValidator.anyAccountIsPayAsYouGo(premises.premises)) {
                    selectedAccountProvider.getSelectedAccount()
                        .flatMap { accountSelection ->
                            when (accountSelection) {
                                is SelectionResult.Selection -> {
                                    getAccountStatusUseCase.getAccountStatuses()
                                        .flatMap { accounts ->
                                            if(accounts.first().payType.id == PaymentTypeIdUi.PAY_AS_YOU_GO){
                                                // blockingGet waits for the filter inside this
                                                // flatMap; the answer is true only when at least one
                                                // status survives the filter.
                                                val paygAccounts = filterSmets2AccountsUseCase.filter(accounts).blockingGet()
                                                Single.just(paygAccounts.isNotEmpty())
                                            }else{
                                                Single.just(false)
                                            }
                                        }
                                }
                                else -> Single.just(false)
                            }
                        }
                } else {
                    Single.just(false)
                }
            }
}
