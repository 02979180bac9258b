/*
 * Runs the apply-UTRN step of the payment flow once a JWT user header is available. The header is
 * turned into a JSON bearer token, and that token goes to two calls on the payment flow's edfApi:
 * applyUtrn and txRead. Their two results are zipped into one pair. The pair goes to
 * ApplyUtrnSuccessConsumer, and any failure goes to ApplyUtrnErrorConsumer. Both consumers get
 * this instance and read its constructor values back to build the sendSmsOrEmail call. The
 * subscription is added to the shared CompositeDisposable, so disposing it cancels any call that
 * is still running.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.user.remote.CardRegisterResult
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.verifone.response.ExecuteTransactionResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyUtrnAction(
        val paymentFlow: PaymentFlowImpl,
        val txId: String,
        val merchantReferencePaygExtraCalls: String,
        val account: ArrayList<Account>,
        val tokenId: String,
        val cardType: String,
        val cardLastDigits: String,
        val subscriptions: CompositeDisposable,
        val executeTransactionResponse: ExecuteTransactionResponse,
        val utrn: String,
        val currentTimeStamp: Long,
        val timeStampDateFormat: String,
        val registerResult: CardRegisterResult,
        val schedulerProvider: SchedulerProvider
) : Consumer<JwtUserHeader> {

    /**
     * Both requests use the same bearer token. Building the two Singles here does not start either
     * call. The calls only run when the zip below is subscribed.
     */
    override fun accept(header: JwtUserHeader) {
        // applyUtrn and txRead are combined with zip, so the applyUtrn outcome
        // is still available next to the txRead result.
        val bearerToken = paymentFlow.gson.toJson(header)
        // The apply request is built from txId and the bpid taken from this header.
        val applyUtrnResponseSingle = paymentFlow.edfApi.applyUtrn(
                bearerToken,
                paymentFlow.getApplyUtrnRequest(txId, header.bpid)
        )
        // txRead is keyed by merchantReferencePaygExtraCalls and the flow's paymentChannel, not by
        // txId.
        val txReadResponseSingle = paymentFlow.edfApi.txRead(
                bearerToken,
                paymentFlow.getTxReadUtrnRequest(merchantReferencePaygExtraCalls, paymentFlow.paymentChannel)
        )
        // zip emits only when both calls succeed. If either call fails, only the error consumer
        // runs, with the first error, and no pair is built. subscribeOn puts the subscription on
        // the io scheduler. No observeOn is applied here.
        Single.zip(applyUtrnResponseSingle, txReadResponseSingle, ApplyUtrnZipFunction)
                .subscribeOn(Schedulers.io())
                .subscribe(ApplyUtrnSuccessConsumer(this), ApplyUtrnErrorConsumer(this))
                .addTo(subscriptions)
    }
}
