/*
 * Closed set of payment outcomes: nothing to confirm, a balance confirmation, a PAYG confirmation
 * listing adhoc top-up responses, or an auto top-up result.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse
import com.fenbelix.edf.topup.response.SetAutoTopUpResponseUi

sealed class PaymentResult {
    object NoConfirmation: PaymentResult()
    data class PaymentConfirmation(val accountBalance: String): PaymentResult()
    data class PaygPaymentConfirmation(val adhocTopUpResponseList: ArrayList<AdhocTopUpResponse>) : PaymentResult()
    data class AutoTopUpConfirmation(val autoTopUpResponseUi: SetAutoTopUpResponseUi) : PaymentResult()
}
