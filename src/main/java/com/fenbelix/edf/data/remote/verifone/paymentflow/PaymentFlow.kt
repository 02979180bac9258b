package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.model.request.payment.CardSaveRequest
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.user.remote.CardRegisterResult
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.functions.Action

/**
 * Card registration and payment operations
 */
interface PaymentFlow {

    /**
     * Registers our card in the system
     */
    fun registerCard(userEmail: String, cardLastDigits: CardLastDigits, cardToken: String, returnUrl: String, publicSSOId: String, account: Account): Single<RegisterCardResponse>

    /**
     * Saves the card described by the request, and the Single emits a Boolean result. Like
     * registerCard and makePayment, this hands back a Single that the caller subscribes to.
     * makePaymentPayg instead returns nothing and reports through the supplied observer and
     * completeAction.
     */
    fun saveCard(request:  CardSaveRequest): Single<Boolean>

    /**
     * Make a payment using a token
     */
    fun makePayment(userEmail: String, cardToken: String, cardExpiryDate: String, cardLastDigits: CardLastDigits, account: Account, accountNumber: String): Single<Boolean>

    /**
     * Make a pay-as-you-go payment using a token
     */
    fun makePaymentPayg(userEmail: String,
                        cardToken: String,
                        cardExpiryDate: String,
                        cardLastDigits: CardLastDigits,
                        publicSsoId: String,
                        toAccounts: ArrayList<Account>?,
                        description: String,
                        observer: SingleObserver<PaymentDataWithRegisterResult>,
                        completeAction: Action,
                        cardRegisterResult: CardRegisterResult?,
                        schedulerProvider: SchedulerProvider)
}
