/*
 * Combines three Singles: registering a new card with the payImmediately flag, resetting meter
 * readings and loading account statuses. It then turns the payment outcome into either the status
 * list or an error. The zipper drops the reset's Unit, and the mapper decides on the outcome. Both
 * are stateless objects shared by every call.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlowException
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.customeractivity.data.ResetMeterReadingUseCase
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import javax.inject.Inject

class RegisterCardAndPayAccountsUseCase @Inject constructor(
    private val registerCardAndPayUseCase: RegisterCardUseCase,
    private val resetMeterReadingUseCase: ResetMeterReadingUseCase,
    private val getContractStatusUseCase: AccountStatusRepository
) {

    fun payAndLoadAccountStatuses(
        card: NewCardUIModel,
        payImmediately: Boolean
    ): Single<List<AccountStatusUiModel>> {
        // Zip emits only after all three succeed. If any one errors, that error ends the stream
        // and no mapping happens. A failed payment outcome is only seen after the reset and status
        // load have completed.
        return Single.zip(
            registerCardAndPayUseCase.registerCard(card, payImmediately),
            resetMeterReadingUseCase.resetMeterReadings(),
            getContractStatusUseCase.getAccountStatuses(),
            PaymentResultZipper
        ).flatMap(PaymentResultMapper)
    }

    private object PaymentResultZipper : Function3<PaymentOutcome, Unit, List<AccountStatusUiModel>, Pair<PaymentOutcome,
        List<AccountStatusUiModel>>> {

        override fun apply(
            paymentResult: PaymentOutcome,
            resetResult: Unit,
            accountStatusUiModelList: List<AccountStatusUiModel>
        ): Pair<PaymentOutcome, List<AccountStatusUiModel>> {
            return paymentResult to accountStatusUiModelList
        }
    }

    private object PaymentResultMapper : Function<Pair<PaymentOutcome, List<AccountStatusUiModel>>,
        Single<List<AccountStatusUiModel>>> {

        override fun apply(result: Pair<PaymentOutcome, List<AccountStatusUiModel>>):
            Single<List<AccountStatusUiModel>> {
            val (paymentResult, accountStatusList) = result

            // SUCCESS emits the loaded list, while the two failure outcomes become distinct
            // PaymentFlowException subtypes so subscribers can tell them apart; the list is
            // dropped in both error cases.
            return when (paymentResult) {
                PaymentOutcome.SUCCESS -> Single.just(accountStatusList)
                PaymentOutcome.NON_FATAL_FAILURE -> Single.error(PaymentFlowException.NonFatalException())
                PaymentOutcome.LOG_ONLY_FAILURE -> Single.error(PaymentFlowException.LogOnlyException())
            }
        }
    }
}
