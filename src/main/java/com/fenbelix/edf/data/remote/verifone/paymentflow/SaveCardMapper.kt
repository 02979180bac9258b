/*
 * Saves a card by converting a JwtUserHeader into a Single<Boolean>. The header is serialised to
 * JSON for the saveCard call, and the response is mapped through SaveCardFunction. Any error is
 * logged as non-fatal, and the value returned by logNonFatalError is emitted in its place, so the
 * Single never ends with an error.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.data.remote.model.request.payment.CardSaveRequest
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * To call [saveCard] API from [ApiService]
 *
 * A mapper from [JwtUserHeader] to [Single] as Boolean
 */
internal class SaveCardMapper(
        private val impl: PaymentFlowImpl,
        private val request: CardSaveRequest
) : Function<JwtUserHeader, Single<Boolean>> {

    /**
     * impl supplies the API client, Gson and the logger, so this mapper works only with a fully
     * built PaymentFlowImpl.
     */
    override fun apply(it: JwtUserHeader): Single<Boolean> {
        return impl.edfApi
                .saveCard(impl.gson.toJson(it), request)
                .map(SaveCardFunction)
                .onErrorResumeNext(Function { Single.just(impl.logNonFatalError("Failed to save card", it)) })
    }
}
