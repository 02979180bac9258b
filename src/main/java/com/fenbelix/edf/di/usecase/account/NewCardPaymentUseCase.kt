/*
 * Charges a new card by handing every argument to the gateway's asynchronous charge, which reports
 * through the caller's emitter rather than a return value.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NewCardPaymentUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {

    /**
     * Returns nothing, so the result reaches the caller only through singleEmitter. The
     * subscriptions and scheduler provider are passed along for the gateway to use, and amount may
     * be null.
     */
    fun payWithNewCard(
        card: NewCardUIModel,
        amount: String?,
        saveCard: Boolean,
        topupList: ArrayList<Account>,
        singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
        subscriptions: CompositeDisposable,
        schedulerProvider: SchedulerProvider
    ) {
        return paymentsRepository.chargeNewCardAsync(
            card,
            amount,
            saveCard,
            topupList,
            singleEmitter,
            subscriptions,
            schedulerProvider
        )
    }

}
