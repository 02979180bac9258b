/*
 * Handles a failed applyUtrn or txRead. It logs a PaymentTypeEvent whose label is "Failed" with
 * the error message appended directly. It then logs a payment event and still calls
 * sendSmsOrEmail, passing a null txRead result, the UTRN already known, and false for the applied
 * flag.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.analytics.event.PaymentTypeEvent
import com.fenbelix.edf.util2.messageOrUnknown
import io.reactivex.functions.Consumer

class ApplyUtrnErrorConsumer(private val outer: ApplyUtrnAction) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val errorMessage = t.messageOrUnknown()
        // No separator is added, so a message "timeout" is logged as "Failedtimeout".
        outer.paymentFlow.jarvis.logAnalyticsEvent(PaymentTypeEvent("ApplyUtrnAndTxRead", "Failed$errorMessage"))

        outer.paymentFlow.logPaymentEvent(outer.executeTransactionResponse, "applyUTRN")
        outer.paymentFlow.sendSmsOrEmail(
                null,
                outer.account,
                outer.tokenId,
                outer.cardType,
                outer.cardLastDigits,
                outer.subscriptions,
                outer.executeTransactionResponse,
                outer.utrn,
                outer.currentTimeStamp,
                outer.timeStampDateFormat,
                outer.merchantReferencePaygExtraCalls,
                false,
                outer.registerResult,
                outer.schedulerProvider
        )
    }
}
