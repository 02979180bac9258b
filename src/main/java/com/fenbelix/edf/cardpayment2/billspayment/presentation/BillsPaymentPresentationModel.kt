/*
 * Gathers a customer's bills-payment data: identifiers, a message, accounts, and future and past
 * activity, with every field defaulting to empty.
 */
package com.fenbelix.edf.cardpayment2.billspayment.presentation

data class BillsPaymentPresentationModel(
    val customerID: String = "",
    val message: String = "",
    val premiseNumber: String = "",
    val accounts: List<BillsPaymentAccountPresentation> = emptyList(),
    val futureActivity: List<BillsPaymentActivityPresentation> = emptyList(),
    val pastActivity: List<BillsPaymentActivityPresentation> = emptyList()
)
