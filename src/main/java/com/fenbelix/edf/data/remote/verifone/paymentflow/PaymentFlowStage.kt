/*
 * Holds payment-failure entries as a string-keyed map with nullable values.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import java.util.HashMap

data class PaymentFlowStage(
        val paymentFailed: HashMap<String, String?>)
