/*
 * Converts a PayTypeLocal into a PayTypeUi. The payment type id goes through PaymentTypeIdMapper
 * and the frequency through PayFrequencyMapper, while the whole-amount and monthly flags are
 * copied unchanged.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.PayTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import javax.inject.Inject

class PayTypeMapper @Inject constructor(
    private val payFrequencyMapper: PayFrequencyMapper,
    private val paymentTypeIdMapper: PaymentTypeIdMapper
) {

    fun toUi(value: PayTypeLocal): PayTypeUi {
        // Debit and CashCheque map their fields the same way and differ only in the resulting
        // subtype. Unknown carries no data, and because this when has no else it must cover every
        // PayTypeLocal subtype.
        return when (value) {
            is PayTypeLocal.Debit -> PayTypeUi.Debit(
                paymentTypeIdMapper.toPaymentTypeIdUi(value.id),
                payFrequencyMapper.toUi(value.frequency),
                value.isWholeAmount,
                value.isMonthly
            )
            is PayTypeLocal.CashCheque -> PayTypeUi.CashCheque(
                paymentTypeIdMapper.toPaymentTypeIdUi(value.id),
                payFrequencyMapper.toUi(value.frequency),
                value.isWholeAmount,
                value.isMonthly
            )
            is PayTypeLocal.Unknown -> PayTypeUi.Unknown
        }
    }
}
