/*
 * Finds the first contract id of the account whose number matches, reading the local account
 * statuses through a Single.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class LocalContractIdResolver @Inject constructor(private val localAccountStatusProvider: AccountsStatusUseCase) {

    fun getContractIdForAccount(accountNumber: String?): Single<String?> =
            localAccountStatusProvider.getAccountsStatus().flatMap(AccountNumberToContractId(accountNumber))

    private class AccountNumberToContractId(private val accountNumber: String?) :
            Function<List<AccountsStatusLocalModel>, Single<String?>> {
        override fun apply(listOfAccountstatusLocalModel: List<AccountsStatusLocalModel>): Single<String?> {

            var targetContractId: String? = null
            // The loop does not stop at a match, so when several statuses share the number the
            // last one's contract wins. A null accountNumber matches statuses whose number is also
            // null, and with no match the id stays null.
            listOfAccountstatusLocalModel.forEach { status ->
                if (status.accountNumber == accountNumber) {
                    // Only the first contract is read, and a matched status with no contracts
                    // makes first() throw.
                    targetContractId = status.contracts.first().contractId
                }
            }
            return Single.just(targetContractId)
        }
    }
}
