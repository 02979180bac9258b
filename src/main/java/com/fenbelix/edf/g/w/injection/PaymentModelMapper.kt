/*
 * Builds a PaymentModel from the selected premise and the stored account statuses. Both Singles
 * are zipped, so the model is built only once both succeed. The premise supplies the address. The
 * first account supplies the pay type, pre-agreed amount, preferred payment day and bank details.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.contract.mapper2.PayTypeMapper
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.data.remote.model.response.account.BankDetails
import com.fenbelix.edf.view.dashboard.bills.payments.PaymentModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import com.fenbelix.edf.view.dashboard.readings.model.getAddress
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class PaymentModelMapper @Inject constructor(
        private val localContractStatusProvider: AccountsStatusUseCase,
        private val selectedPremiseProvider: SelectedPremiseProvider,
        private val paymentTypeLocalToUiMapper: PayTypeMapper) {

    fun createPaymentModel(): Single<PaymentModel> {

        return Single.zip(
                selectedPremiseProvider.getSelectedPremise(),
                localContractStatusProvider.getAccountsStatus(),
                BiFunction { selectedPremise: SelectionResult<PremiseUIModel>, accountStatuses: List<AccountsStatusLocalModel> ->
                    if (selectedPremise !is SelectionResult.Selection) {
                        throw NoSelectionException()
                    }

                    // An empty status list makes first() throw, which also surfaces as the
                    // Single's error.
                    val accountStatus = accountStatuses.first()
                    val address = selectedPremise.selection.getAddress()

                    val bankDetails = accountStatus.bankDetails?.let {
                        // The sort code goes into the bankKeys position, and bankID is set to an
                        // empty string.
                        BankDetails(it.bankName, it.bankSortCode, it.accountNumber, "", it.accountHolder)
                    }
                    val payType = paymentTypeLocalToUiMapper.toUi(accountStatus.payType)
                    val preAgreedAmount = accountStatus.preAgreedAmount.toFloat()
                    val preferredPaymentDay = accountStatus.preferredPaymentDay.toInt()

                    return@BiFunction PaymentModel(
                            payType,
                            preAgreedAmount,
                            preferredPaymentDay,
                            address,
                            BankDetails(
                                    bankDetails?.bankName ?:"",
                                    bankDetails?.bankKeys ?:"",
                                    bankDetails?.bankAccountNumber ?:"",
                                    bankDetails?.bankID ?:"",
                                    bankDetails?.accountHolderName ?:""
                            )
                    )
                }
        )
    }
}
