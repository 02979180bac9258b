/*
 * Builds the customer data used by later requests from the selected account, the stored account
 * statuses and the authentication result. Single.zip subscribes to all three sources and emits
 * once each has emitted, and it fails if any of them fails. The customer ID and account number
 * come from the first account status, and the JWT comes from authentication.
 */
package com.fenbelix.edf.di.network.client

import com.fenbelix.edf.data.enegergyHubEligibility.WrapperCustomerData
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.g.w.injection.InitialData
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import io.reactivex.Single
import javax.inject.Inject

class CustomerDataProvider @Inject constructor(
    private val localContractStatusProvider: AccountsStatusUseCase,
    private val selectedAccountProvider: SelectedAccountProvider,
    private val authenticator: Authenticator
) {

    fun fetchCustomerData(): Single<WrapperCustomerData> =
        Single.zip(
            selectedAccountProvider.getSelectedAccount(),
            localContractStatusProvider.getAccountsStatus(),
            authenticator.authenticate(),
            { accountSelection, accountStatusList, jwtHeaderUserRight ->
                (InitialData(accountSelection, accountStatusList.first(), jwtHeaderUserRight))
            }
        ).map { accountAndContracts ->
            val accountSelection = accountAndContracts.accountSelection
            // This is the first entry of the status list; an empty list makes first() throw while
            // zipping, which fails the Single.
            val model = accountAndContracts.accountStatus
            val jwtHeaderCustomer = accountAndContracts.jwtUserHeader
            WrapperCustomerData(
                customerId = if (accountSelection is SelectionResult.Selection) {
                    // The customer ID is used only when an account is selected. An empty selection
                    // fails the Single with NoSelectionException, and any other selection type
                    // fails it with NoWhenBranchMatchedException.
                    model.customerId
                } else if (accountSelection is SelectionResult.EmptySelection)
                    throw NoSelectionException()
                else
                    throw NoWhenBranchMatchedException(),
                accountNumber = model.accountNumber,
                customerJwt = accountAndContracts.jwtUserHeader.customerJwt
            )
        }

}
