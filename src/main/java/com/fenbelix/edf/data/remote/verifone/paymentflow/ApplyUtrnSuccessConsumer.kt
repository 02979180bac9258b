/*
 * Handles the zipped applyUtrn and txRead pair. It logs a "Completed" event, works out from the
 * applyUtrn outcome whether the UTRN was applied, and then calls sendSmsOrEmail with the txRead
 * result, the chosen UTRN and that flag. All the other arguments are copied from the
 * ApplyUtrnAction.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.analytics.event.PaymentTypeEvent
import com.fenbelix.edf.domain.payg.payment.response.ApplyUtrnResponseModel
import com.fenbelix.edf.domain.payg.payment.response.TxReadResponseModel
import io.reactivex.functions.Consumer

class ApplyUtrnSuccessConsumer(private val outer: ApplyUtrnAction) : Consumer<Pair<ApplyUtrnResponseModel, TxReadResponseModel>> {
    override fun accept(responses: Pair<ApplyUtrnResponseModel, TxReadResponseModel>) {
        // "Completed" is logged for every pair, including pairs whose outcome then gives
        // utrnApplied as false.
        outer.paymentFlow.jarvis.logAnalyticsEvent(PaymentTypeEvent("ApplyUtrnAndTxRead", "Completed"))

        // Pair order follows ApplyUtrnZipFunction: the applyUtrn response comes first. For
        // example, outcome "warning.kpp.utrn-submitted.status-not-updated" still sets utrnApplied
        // to true.
        val (applyUtrnResponseModel, txReadResponseModel) = responses

        // Only a submitted UTRN counts as a successful apply
        val utrnApplied = when (applyUtrnResponseModel.outcome) {
            "success.smg.utrn-submitted", "warning.kpp.utrn-submitted.status-not-updated" -> true
            "fault.conf.security.access-denied.E5" -> false
            else -> false
        }

        // The UTRN returned by txRead is preferred; the already known UTRN is the fallback.
        outer.paymentFlow.sendSmsOrEmail(
                txReadResponseModel,
                outer.account,
                outer.tokenId,
                outer.cardType,
                outer.cardLastDigits,
                outer.subscriptions,
                outer.executeTransactionResponse,
                if (txReadResponseModel.transaction.UTRN.isNotEmpty()) txReadResponseModel.transaction.UTRN else outer.utrn,
                outer.currentTimeStamp,
                outer.timeStampDateFormat,
                outer.merchantReferencePaygExtraCalls,
                utrnApplied,
                outer.registerResult,
                outer.schedulerProvider
        )
    }
}
