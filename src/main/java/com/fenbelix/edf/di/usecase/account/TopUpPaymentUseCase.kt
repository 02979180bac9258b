/*
 * Charges a saved card for a top-up by forwarding every argument to the gateway's asynchronous
 * saved-card charge; nothing is returned, and the result reaches the caller through the given
 * emitter.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TopUpPaymentUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {

    /**
     * The account list, subscriptions and scheduler provider pass through untouched. Unlike
     * NewCardPaymentUseCase, amount is non-null here and a CVV is required.
     */
    fun submitPayment(
        card: CardUiModel,
        amount: String,
        cvv: String,
        saveCard: Boolean,
        topUpArrayList: ArrayList<Account>,
        singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
        subscriptions: CompositeDisposable,
        schedulerProvider: SchedulerProvider
    ) {
        return paymentsRepository.chargeSavedCardAsync(
            card,
            amount,
            cvv,
            saveCard,
            topUpArrayList,
            singleEmitter,
            subscriptions,
            schedulerProvider
        )
    }
}
