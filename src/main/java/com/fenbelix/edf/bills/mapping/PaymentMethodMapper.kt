/*
 * Collapses the detailed PaymentTypeIdUi values into the three PaymentMethod groups: direct debit,
 * cash/cheque, or unknown.
 */
package com.fenbelix.edf.bills.mapping

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import javax.inject.Inject

class PaymentMethodMapper @Inject constructor() {
    fun toPaymentMethod(payType: PaymentTypeIdUi): PaymentMethod {
        // The when is used as an expression with no else branch, so every PaymentTypeIdUi constant
        // must be listed here for this to compile.
        return when (payType) {
            PaymentTypeIdUi.BUDGET_DIRECT_DEBIT -> PaymentMethod.DD
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY,
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY -> PaymentMethod.CC
            // Prepay and pay-as-you-go have no matching method and fall into UNKNOWN.
            PaymentTypeIdUi.PREPAY -> PaymentMethod.UNKNOWN
            PaymentTypeIdUi.CASH_CHEQUE_MONTHLY,
            PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY -> PaymentMethod.CC
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY,
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY -> PaymentMethod.DD
            PaymentTypeIdUi.PAY_AS_YOU_GO -> PaymentMethod.UNKNOWN
            PaymentTypeIdUi.UNKNOWN -> PaymentMethod.UNKNOWN
        }
    }
}
