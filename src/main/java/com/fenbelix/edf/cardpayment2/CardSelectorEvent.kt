/*
 * Three kinds of card selector events; only AccountSelector carries a premise index.
 */
package com.fenbelix.edf.cardpayment2

sealed class CardSelectorEvent {
    object DefaultSelector : CardSelectorEvent()
    data class AccountSelector(val premiseIndex: Int) : CardSelectorEvent()
    object EmptySelector : CardSelectorEvent()
}
