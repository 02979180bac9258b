/*
 * Clears locally saved cards and wraps the result in a Single.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.g.z.b.factory.session.SavedCardsSource
import io.reactivex.Single
import javax.inject.Inject

class PaymentDataClearCardsUseCase @Inject constructor(private val paymentDataLocalSourceType: SavedCardsSource) {

    fun clearCards(): Single<Boolean> {
        // clearCards runs when this method is called, not on subscription.
        return Single.just(paymentDataLocalSourceType.clearCards())
    }
}
