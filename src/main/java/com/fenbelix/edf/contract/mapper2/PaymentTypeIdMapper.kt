/*
 * Translates each local payment type id into the UI value of the same name. UNKNOWN is carried
 * across as a value of its own, not used as a fallback.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import javax.inject.Inject

class PaymentTypeIdMapper @Inject constructor() {
    /**
     * The when is exhaustive without an else branch. A new PaymentTypeIdLocal value breaks
     * compilation until it gets a UI counterpart here. Only UNKNOWN maps to UNKNOWN.
     */
    fun toPaymentTypeIdUi(value: PaymentTypeIdLocal): PaymentTypeIdUi = when(value) {
        PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT -> PaymentTypeIdUi.BUDGET_DIRECT_DEBIT
        PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY -> PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY
        PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY -> PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY
        PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY -> PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY
        PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY -> PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY
        PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY -> PaymentTypeIdUi.CASH_CHEQUE_MONTHLY
        PaymentTypeIdLocal.PREPAY -> PaymentTypeIdUi.PREPAY
        PaymentTypeIdLocal.PAY_AS_YOU_GO -> PaymentTypeIdUi.PAY_AS_YOU_GO
        PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY -> PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY
        PaymentTypeIdLocal.UNKNOWN -> PaymentTypeIdUi.UNKNOWN
    }
}
