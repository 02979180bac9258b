/*
 * Mutable holder whose six nullable fields all start as null and can be set one at a time later.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

data class PaymentFlowState(
    var agentId: String? = null,
    var transactionDate: String? = null,
    var transactionTime: String? = null,
    var merchantReference: String? = null,
    var tokenExpiry: String? = null,
    var authCode: String? = null
)
