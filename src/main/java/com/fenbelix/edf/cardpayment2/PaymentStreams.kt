/*
 * Read-only streams a card payment screen observes, on top of the CVV outputs: the card list,
 * paging values, progress and continue flags, a reload signal, and navigation carrying a
 * PaymentResult.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.view.dashboard.cvv.CvvOutputs
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import io.reactivex.Observable

interface PaymentStreams : CvvOutputs {

    val cards: Observable<List<CardUiModel>>
    val pageCount: Observable<Int>
    val pageIndex: Observable<Int>
    val selectedPage: Observable<Int>
    val cardCount: Observable<Int>
    val pageAndFlag: Observable<Pair<Int, Boolean>>
    val pageRange: Observable<Pair<Int, Int>>
    val progressVisible: Observable<Boolean>
    val canContinue: Observable<Boolean>

    fun navigate(): Observable<PaymentResult>
    val loadCardsStream: Observable<Unit>
}
