/*
 * Carries the state of one async new-card charge from the premise step to the registration step.
 * Once premises arrive, it maps the card and premises to a registration request and registers the
 * card on the io scheduler. Success goes to RegisterResultHandler, which charges the card, and
 * failure goes to RegisterErrorHandler, which errors the emitter. Both handlers read their inputs
 * back from this object.
 */
package com.fenbelix.edf.cardpayment

import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

internal class PremiseCardRegistrar(val repository: CardPaymentRepository,
                           val card: NewCardUIModel,
                           val amount: String?,
                           val rememberCard: Boolean,
                           val topupArrayList: ArrayList<Account>,
                           val singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
                           val subscriptions: CompositeDisposable,
                           val schedulerProvider: SchedulerProvider)  : Consumer<PremiseResultUIModel> {

    override fun accept(model: PremiseResultUIModel) {

        // Adding the disposable to subscriptions lets the caller's dispose cancel the registration
        // call too.
        repository.paymentsDataRemoteSource.registerCard(repository.newCardToRegisterCardRequestMapper.map(card to model))
            .subscribeOn(Schedulers.io())
            .subscribe(RegisterResultHandler(this@PremiseCardRegistrar), RegisterErrorHandler(this@PremiseCardRegistrar))
            .addTo(subscriptions)

    }

}
