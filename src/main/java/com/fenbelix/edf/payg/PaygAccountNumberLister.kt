/*
 * Builds, for one premise, the list of account numbers whose first contract has a smart meter code
 * other than the SMETS2 code. The repository loads the premise's accounts with their statuses, and
 * the private mapper walks them in order, so the output keeps the accounts' order.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal
import com.fenbelix.edf.customeractivity.data.SelectedPremiseAccountsRepository
import com.fenbelix.edf.account.selection.SelectionWithAccountStatusList
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class PaygAccountNumberLister @Inject constructor(
    private val accountSelectorUseCase: SelectedPremiseAccountsRepository
) {

    /**
     * premiseIndex goes to the repository unchanged; an account with no contracts makes first()
     * throw, which fails the Single.
     */
    fun getUnsupportedPaygAccountNumbers(premiseIndex: Int): Single<ArrayList<String>> {
        return accountSelectorUseCase
            .loadPremiseAccounts(premiseIndex)
            .map(AccountNumberMapper)
    }

    // Keeps the numbers of the accounts whose first contract is not on a SMETS2 meter.
    private object AccountNumberMapper: Function<SelectionWithAccountStatusList, ArrayList<String>>{
        override fun apply(it: SelectionWithAccountStatusList): ArrayList<String> {
            return arrayListOf<String>().also { accountList ->
                it.accounts
                    .forEach{ model ->
                        if(model.contracts.first().smartMeterCode != SmartMeterTypeLocal.SMETS2.code) {
                            accountList.add(model.accountNumber)
                        }
                    }
            }
        }

    }
}
