/*
 * Builds an analytics model for the account at a given index. It loads the premise accounts and
 * derives fuel type, tariff name and payment type text from them. Only after that does it
 * authenticate, adding the returned bpid to a SelectAccountAnalyticsModel. Pay-as-you-go
 * selections combine values from several accounts, while other selections read the first selected
 * account and first contract.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.account.selection.SelectAccountAnalyticsModel
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.ContractLocalModel
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class AccountSummaryUseCase @Inject constructor(
    private val accountSelectorUseCase: SelectedPremiseAccountsRepository,
    private val authenticator: Authenticator
) {

    /**
     * Any error ends the Single with that error, whether it comes from loading, from first() on an
     * empty list or from authenticate().
     */
    fun getAccountSummary(accountIndex: Int): Single<SelectAccountAnalyticsModel> =
        accountSelectorUseCase.loadPremiseAccounts(accountIndex)
            .map { accountSelected ->
                if (accountSelected.accountSelected.first().payType.id == PaymentTypeIdLocal.PAY_AS_YOU_GO) {
                    // Both lists fill in account order, so the fuel type and tariff entries line
                    // up by position.
                    val fuelTypeString = mutableListOf<String>()
                    val tariffName = mutableListOf<String>()

                    // Only accounts whose first contract has a SMETS2 meter are included
                    for (account in accountSelected.accounts) {
                        if (account.contracts.first().smartMeterCode == SmartMeterTypeLocal.SMETS2.code) {

                            account.contracts.first().apply {
                                fuelTypeString.add(fuelType.name)
                                tariffName.add(productName)
                            }
                        }
                    }

                    // joinToString separates with ", ", so tariffs "A" and "B" give "A, B". With
                    // no SMETS2 account both fields are empty strings.
                    return@map FuelTypeTariffNameAndPaymentType(
                        fuelType = fuelTypeString.joinToString(),
                        tariffName = tariffName.joinToString(),
                        paymentType = getPaymentTypeName(accountSelected.accounts)
                    )
                }

                return@map FuelTypeTariffNameAndPaymentType(
                    fuelType = accountSelected.accountSelected.first().fuelType,
                    tariffName = getTariffName(accountSelected.accounts.first().contracts),
                    paymentType = getPaymentTypeName(accountSelected.accounts)
                )
            }
            .flatMap { fuelTypeTariffNameAndPayment ->
                authenticator.authenticate()
                    .map {
                        SelectAccountAnalyticsModel(
                            fuelTypeTariffNameAndPayment.fuelType,
                            fuelTypeTariffNameAndPayment.tariffName,
                            it.bpid,
                            fuelTypeTariffNameAndPayment.paymentType
                        )
                    }
            }

    /**
     * Lowercasing with Locale.UK keeps the result the same on devices set to other languages.
     */
    private fun getPaymentTypeName(list: List<AccountsStatusLocalModel>): String =
        splitWords(list.first().payType.id.name.toLowerCase(Locale.UK))


    /**
     * Only the first contract's product name is used.
     */
    private fun getTariffName(list: List<ContractLocalModel>): String =
        list.first().productName


    // Turns "pay_as_you_go" into "Pay As You Go"
    private fun splitWords(item: String): String =
        item.split("_").joinToString(" ") { it.capitalize() }
}
