/*
 * Pairs the applyUtrn and txRead responses for Single.zip, keeping the order in which the Singles
 * were given. ApplyUtrnSuccessConsumer relies on that order when it destructures the pair.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.domain.payg.payment.response.ApplyUtrnResponseModel
import com.fenbelix.edf.domain.payg.payment.response.TxReadResponseModel
import io.reactivex.functions.BiFunction

object ApplyUtrnZipFunction : BiFunction<ApplyUtrnResponseModel, TxReadResponseModel, Pair<ApplyUtrnResponseModel, TxReadResponseModel>> {
    override fun apply(
            applyUtrnResponseModel: ApplyUtrnResponseModel,
            txReadResponseModel: TxReadResponseModel
    ): Pair<ApplyUtrnResponseModel, TxReadResponseModel> {
        return Pair(applyUtrnResponseModel, txReadResponseModel)
    }
}
