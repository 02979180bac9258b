/*
 * Lists the payment screens as fixed values under the "making-a-payment" class. Not every route
 * sits under /making-a-payment. The card scan and retrieval error screens use other paths but keep
 * this class.
 */
package com.fenbelix.edf.analytics

class MakingPaymentScreen private constructor(override val route: String) : Screen(screenClass = "making-a-payment") {
    companion object {
        val enterAmount = MakingPaymentScreen("/making-a-payment/enter-amount")
        val scanCard = MakingPaymentScreen("/scan-card")
        val enterCardDetails = MakingPaymentScreen("/making-a-payment/enter-card-details")
        val selectCard = MakingPaymentScreen("/making-a-payment/select-card")
        val success = MakingPaymentScreen("/making-a-payment/success")
        val failed = MakingPaymentScreen("/making-a-payment/failed")
        val manageSavedCards = MakingPaymentScreen("/making-a-payment/manage-saved-cards")
        val noSavedCards = MakingPaymentScreen("/making-a-payment/no-saved-cards")
        val retrievalError = MakingPaymentScreen("/bill-and-pay/manage-saved-cards/retrieval-error")
        /**
         * Each amex-error route appends /amex-error to the route of its matching screen,
         * enterCardDetails or selectCard.
         */
        val enterCardDetailsAmexError = MakingPaymentScreen("/making-a-payment/enter-card-details/amex-error")
        val selectCardAmexError = MakingPaymentScreen("/making-a-payment/select-card/amex-error")
    }
}
